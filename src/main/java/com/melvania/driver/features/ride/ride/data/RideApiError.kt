/*
 * Closed set of failure cases for ride actions, used as the error side of RideRepository results
 * and matched with when or is checks.
 */
package com.melvania.driver.features.ride.ride.data

sealed class RideApiError {
    object Unknown : RideApiError()
    object RideEndTooSoon : RideApiError()
    object DriverTooFarToWait : RideApiError()
    object CancelBookingBeforeDate : RideApiError()
    object NoUserCancelForBooking : RideApiError()
    object RiderPaymentFailed : RideApiError()
    object RideInRideSwitchVariableUnavailable : RideApiError()
    object AlreadyInVariableRide : RideApiError()
    object CompanyRestrictedVariableRide : RideApiError()
}
