/*
 * Enumerates the kinds of failure a ride cancellation can report.
 */
package com.melvania.driver.features.ride.cancel.domain

enum class RideCancelError {
    CANCEL_BOOKING_BEFORE_DATE,
    NO_USER_CANCEL_FOR_BOOKING,
    UNKNOWN
}
