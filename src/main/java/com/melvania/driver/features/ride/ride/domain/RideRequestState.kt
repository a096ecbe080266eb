/*
 * Models a ride request's outcome as loading, success, or failure carrying the API RideApiError.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.features.ride.ride.data.RideApiError

sealed class RideRequestState {
    data class Failure(val error: RideApiError): RideRequestState()
    object Loading: RideRequestState()
    object Success: RideRequestState()
}
