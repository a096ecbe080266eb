/*
 * Runs one navigation step for the ride details screen. The chosen destination decides which
 * tracking event is recorded and which screen the coordinator attaches. There are two
 * destinations: the order form, and the price details, which carries the Price to display.
 */
package com.melvania.driver.features.ride.detail.domain

import com.melvania.driver.core.model.Price
import com.melvania.driver.features.ride.detail.RideDetailsCoordinator
import com.melvania.driver.features.ride.home.domain.DoNothing
import com.melvania.driver.utility.tracking.PriceDetailsTappedEvent
import com.melvania.driver.utility.tracking.PurchaseOrderTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager

import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction

import io.reactivex.Single

class NavigateCommand(private val rideDetailsCoordinator: RideDetailsCoordinator,
                      private val destination: NavDestinations,
                      private val trackingManager: TrackingManager) : Command {

    sealed class NavDestinations {
        object OrderForm : NavDestinations()
        data class RidePriceDetails(val price: Price) :NavDestinations()
    }

    /**
     * The side effects run as soon as execute is called, before anyone subscribes. The returned
     * Single only emits DoNothing, so no further action follows.
     */
    override fun execute(): Single<InternalAction> {
        when(destination) {
            NavDestinations.OrderForm -> {
                trackingManager.event(PurchaseOrderTappedEvent)
                rideDetailsCoordinator.attachOrderForm()
            }
            is NavDestinations.RidePriceDetails -> {
                trackingManager.event(PriceDetailsTappedEvent)
                rideDetailsCoordinator.attachRidePriceDetails(destination.price)
            }
        }
        return Single.just(DoNothing)
    }
}
