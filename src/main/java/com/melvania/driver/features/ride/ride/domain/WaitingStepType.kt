package com.melvania.driver.features.ride.ride.domain

/**
 * Private, so it cannot be referenced outside this file.
 */
private enum class WaitingStepType {
    BEFORE_WAITING,
    WAITING,
    WAITING_IS_OVER,
    BEFORE_BOOKING_WAIT
}
