/*
 * Ride details screen inputs, plus an observable state stream and a teardown call.
 */
package com.melvania.driver.features.ride.detail.domain

import com.melvania.driver.features.ride.detail.presentation.RideDetailsInputs

import io.reactivex.Observable

interface RideDetailsInteractor : RideDetailsInputs {
    val state: Observable<RideDetailsState>
    fun clear()
}
