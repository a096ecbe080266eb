/*
 * A WaitingState holding a time and the paid-waiting start and end.
 */
package com.melvania.driver.features.ride.ride.domain

internal data class Waiting(
    val time: Long,
    val startPaidWaiting: Long,
    val endPaidWaiting: Long
) : WaitingState()
