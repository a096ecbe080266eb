/*
 * Immutable postal address in which any part may be absent.
 */
package com.melvania.driver.core.model

data class Address(val postCode: String? = null,
                   val city: String? = null,
                   val street: String? = null)
