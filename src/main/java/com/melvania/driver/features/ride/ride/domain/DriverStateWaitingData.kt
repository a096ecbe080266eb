/*
 * Holds a server time together with four waiting-related Long values for the driver state.
 */
package com.melvania.driver.features.ride.ride.domain

data class DriverStateWaitingData(
    val serverTime: Long,
    val atStart: Long,
    val maxChargedTime: Long,
    val minChargedTime: Long,
    val bookingWaitingTime: Long
)
