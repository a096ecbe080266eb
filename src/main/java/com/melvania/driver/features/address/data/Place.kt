/*
 * Place suggestion for display; type marks airports and stations, otherwise DEFAULT.
 */
package com.melvania.driver.features.address.data

data class Place(
        val mainText: String,
        val secondaryText: String,
        val type: Type = Type.DEFAULT,
        val url: String
) {

    enum class Type {
        DEFAULT,
        AIRPORT,
        STATION
    }

}
