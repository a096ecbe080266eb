/*
 * Builds display text from an Address. humanize appends the street, the post code and the city in
 * that order, skipping null or empty parts, so street "Main 1" with no other parts gives "Main 1 "
 * with a trailing space.
 */
@file:JvmName("AddressKt")

package com.melvania.driver.core.model

fun Address.humanize(): String {
    val builder = StringBuilder()
    if (street.isNullOrEmpty().not()) {
        builder.append(street)
        builder.append(" ")
    }
    if (postCode.isNullOrEmpty().not()) {
        builder.append(postCode)
        builder.append(" ")
    }
    if (city.isNullOrEmpty().not()) {
        builder.append(city)
    }
    return builder.toString()
}

fun Address.humanizeWithoutStreet(): String {
    if (postCode != null && city != null) {
        return "$postCode, $city"
    } else {
        // Used when either part is null. Empty strings still take the first branch.
        return "..."
    }
}
