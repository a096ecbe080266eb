/*
 * Base class for tracked events, holding a target string and a mutable property map, and compared
 * by value.
 */
package com.melvania.driver.utility.tracking

abstract class TrackingEvent(val target: String) {
    val properties = mutableMapOf<EventProperty, Any>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because of this class check, two different subclasses are never equal, even when their
        // target and properties match.
        if (javaClass != other?.javaClass) return false

        other as TrackingEvent

        if (target != other.target) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode() = target.hashCode() * 31 + properties.hashCode()
}
