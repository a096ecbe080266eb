/*
 * Pairs an optional address and coordinates, with null-safe address text.
 */
package com.melvania.driver.core.model

data class Location(
    val address: Address? = null,
    val coordinates: Coordinates? = null,
)

/**
 * A null location or address yields "...".
 */
fun Location?.humanizeAddress() =
    this?.address?.humanize() ?: "..."

fun Location?.humanizeAddressWithoutStreet() =
    this?.address?.humanizeWithoutStreet() ?: "..."
