/*
 * Contract of the ride feature's logic, plus a helper that turns a RichState into waiting data.
 * RideInteractor extends RideIn, so one object takes user events and exposes the initial
 * RideFlowState, later states, coordinate lists to zoom to, and clear().
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.RichState
import com.melvania.driver.utility.secondesToMilli

import io.reactivex.Observable

interface RideInteractor : RideIn {
    val initialState: RideFlowState
    val state: Observable<RideFlowState>
    fun clear()
    val zoomToPoints: Observable<List<Coordinates>>
}

/**
 * Returns null as soon as server time, the current ride start time, or either charged wait bound
 * is missing.
 */
fun RichState.toDriverStateWaitingData(): DriverStateWaitingData? {
    val currentTime = serverTime?.time?.time ?: return null
    var waitingStartTime = currentRide?.atStart?.time ?: return null
    val chargedWaitEnd = waitingSettings?.chargedWaitEnd ?: return null
    val chargedWaitStart = waitingSettings?.chargedWaitStart ?: return null
    val bookingDate = currentRide?.bookingDate?.timeInMillis
    val bookingSpan = currentRide?.bookingSpan
    val isBooking = currentRide?.isBooking ?: false
    // Stays -1 unless time remains before the booking span. Example: booking at 1,000,000 ms, span
    // giving 300,000 ms, current time 600,000: the start becomes 700,000 and 100,000 remains.
    var remainingTimeBeforeBookingStart = -1L
    // Driver arrived early on a booking: waiting starts at the beginning of the booking span
    if (isBooking && bookingDate != null && bookingSpan != null && arrivedBeforeBookingStart) {
        waitingStartTime = bookingDate - secondesToMilli(bookingSpan.toLong())
        val timeBeforeBookingStart = bookingDate - secondesToMilli(bookingSpan.toLong()) - currentTime
        if (timeBeforeBookingStart > 0L) {
            remainingTimeBeforeBookingStart = timeBeforeBookingStart
        }
    }
    return DriverStateWaitingData(
        currentTime,
        waitingStartTime,
        chargedWaitEnd,
        chargedWaitStart,
        remainingTimeBeforeBookingStart
    )
}
