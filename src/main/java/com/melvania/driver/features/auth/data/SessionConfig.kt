/*
 * Two session flags, both defaulting to false when not supplied.
 */
package com.melvania.driver.features.auth.data

data class SessionConfig(
    val isPasswordChangeMandatory: Boolean = false,
    val hasCars: Boolean = false
)
