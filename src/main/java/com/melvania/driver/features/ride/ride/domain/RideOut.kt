/*
 * Output side of the ride feature: observables the screen renders from, covering drawer items and
 * height, swipe button text, waiting step content and visibility, the navigation button, errors,
 * loading, confirmation dialogs, the waypoint popup, next ride and tooltip.
 */
package com.melvania.driver.features.ride.ride.domain

import android.graphics.drawable.Drawable

import com.melvania.core.optional.Optional
import com.melvania.driver.core.model.Location
import com.melvania.driver.features.ride.ride.presentation.RideDrawerHeight
import com.melvania.driver.features.ride.ride.presentation.RideDrawerItem
import com.melvania.driver.features.ride.ride.presentation.WaitingStepContent
import com.melvania.driver.features.ride.ride.presentation.WaitingTransition
import com.melvania.driver.features.ride.ride.presentation.WayPointPopUpContent
import com.torvelix.translations.LocalizedText

import io.reactivex.Observable

interface RideOut {
    val drawerContent: Observable<List<RideDrawerItem>>
    val drawerMaxHeight: Observable<RideDrawerHeight>
    val swipeButtonContent: Observable<Pair<LocalizedText.StringText, Int>>
    val waitingStepContent: Observable<WaitingStepContent>
    val navigationButtonVisible: Observable<Boolean>
    /**
     * Unlike the other members this is a plain Drawable, read directly rather than subscribed to.
     */
    val navigationButtonIcon: Drawable
    val waitingStepVisibility: Observable<WaitingTransition>
    val rideApiErrorMessage: Observable<LocalizedText>
    val drawerIsLoading: Observable<Boolean>
    val showCallCustomerConfirmation: Observable<CallRiderContent>
    /**
     * Wrapped in Optional so the stream can emit an absent value, since RxJava does not accept
     * null emissions.
     */
    val waypointInstruction: Observable<Optional<WayPointPopUpContent>>
    val showSwitchToVariableRideConfirmation: Observable<Boolean>
    val showWaitIsOverDialog: Observable<Boolean>
    val nextRideInfo: Observable<Optional<Location>>
    val startAutoNavigation: Observable<Boolean>
    val showDrawerTooltip: Observable<Boolean>
}
