/*
 * Holds current and maximum surge multipliers; above threshold when either exceeds 1.
 */
package com.melvania.driver.service.notification

data class SurgeFactor(
    val current: Double, val max: Double
) {
    fun isAboveThreshold(): Boolean {
        return current > 1 || max > 1
    }
}
