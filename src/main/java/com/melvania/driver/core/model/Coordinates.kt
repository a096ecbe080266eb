/*
 * Open latitude/longitude pair, defaulting to 0.0, that compares, hashes and prints by its two
 * values.
 */
package com.melvania.driver.core.model

open class Coordinates(val latitude: Double = 0.0,
                       val longitude: Double = 0.0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a plain Coordinates
        // with the same values.
        if (javaClass != other?.javaClass) return false

        other as Coordinates

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "Coordinates(latitude=$latitude, longitude=$longitude)"
    }
}
