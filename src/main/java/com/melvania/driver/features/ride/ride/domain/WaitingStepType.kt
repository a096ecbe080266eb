package com.melvania.driver.features.ride.ride.domain

/**
 * Internal, so RideInteractorImpl can classify the waiting time with it.
 */
internal enum class WaitingStepType {
    BEFORE_WAITING,
    WAITING,
    WAITING_IS_OVER,
    BEFORE_BOOKING_WAIT
}
