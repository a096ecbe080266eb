/*
 * Observers that the view holder pushes user events into: dismiss taps, order confirmation clicks
 * and details list actions.
 */
package com.melvania.driver.features.ride.detail.presentation

import com.torvelix.nucleus.ExternalAction
import io.reactivex.Observer

interface RideDetailsInputs {
    val dismissScreen: Observer<Unit>
    val showOrderConfirmation: Observer<Unit>
    val detailsListActions: Observer<ExternalAction>
}
