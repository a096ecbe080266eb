/*
 * State the view reads: a stream of drawer items for the list and a fixed confirmation button
 * flag.
 */
package com.melvania.driver.features.ride.detail.presentation

import com.melvania.driver.features.ride.ride.presentation.RideDrawerItem
import io.reactivex.Observable

interface RideDetailsOutputs {
    val bodyContent: Observable<List<RideDrawerItem>>
    val orderConfirmationVisible: Boolean
}
