/*
 * Declares the observable outputs of the cancel screen: the reasons as drawer items, and whether
 * the too-early no-show restriction is visible.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.melvania.driver.features.ride.cancel.presentation.NoShowToEarly
import com.melvania.driver.features.ride.ride.presentation.RideDrawerItem

import io.reactivex.Observable

interface RideCancelOutputs {

    val cancellationReasons : Observable<List<RideDrawerItem>>
    val waitingRestrictionVisibility : Observable<NoShowToEarly>
}
