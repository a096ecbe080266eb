/*
 * Holds optional name parts and a phone number, all defaulting to null.
 */
package com.melvania.driver.core.model

data class Passenger(
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
)
