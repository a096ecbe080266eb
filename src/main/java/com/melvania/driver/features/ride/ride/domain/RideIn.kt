/*
 * Input side of the ride feature: each member is an RxJava Observer through which user events are
 * fed in, such as clicks, call and variable ride confirmations or refusals, drawer actions and an
 * Int for bottom sheet drags.
 */
package com.melvania.driver.features.ride.ride.domain

import com.torvelix.nucleus.ExternalAction as ViewAction

import io.reactivex.Observer

interface RideIn {

    val recenterOnMap: Observer<Unit>
    val nextStepClicked: Observer<Unit>
    val startNavigationClicked: Observer<Boolean>
    val disableNavigationAutoClicked: Observer<Boolean>
    val bottomSheetDragged: Observer<Int>
    val drawerViewActions: Observer<ViewAction>
    val confirmCustomerCall: Observer<Unit>
    val refuseCustomerCall: Observer<Unit>
    val confirmSwitchToVariableRide: Observer<Unit>
    val refuseSwitchToVariableRide: Observer<Unit>
}
