/*
 * Sealed set of destination-mode failures. Only QuotaReached carries data: the current and maximum
 * use counts.
 */
package com.melvania.driver.module.drive

sealed class DestinationModeError {
    object DestinationRefused : DestinationModeError()

    data class QuotaReached(val currentUses: Int, val maxUses: Int) : DestinationModeError()
    object PeakTime : DestinationModeError()
    object Unknown : DestinationModeError()
}
