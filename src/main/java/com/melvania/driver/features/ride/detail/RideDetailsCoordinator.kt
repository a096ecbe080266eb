/*
 * Coordinates the ride-details screen and its two child flows, the order form and the price
 * details. Each child is built from its own subcomponent on the shared main container, started and
 * then attached. Each child gets a callback that detaches it by class. Back presses close the
 * price details first and then the order form, sending a tracking event each time. start adds the
 * view holder to the root view, and onRelease clears the interactor and detaches the view holder.
 */
package com.melvania.driver.features.ride.detail

import android.view.ViewGroup
import com.melvania.driver.common.BackPressedListener
import com.melvania.driver.common.Coordinator
import com.melvania.driver.core.model.Price
import com.melvania.driver.features.ride.orderform.OrderFormComponent
import com.melvania.driver.features.ride.orderform.OrderFormCoordinator
import com.melvania.driver.features.ride.orderform.OrderFormModule
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsComponent
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsCoordinator
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsModule
import com.melvania.driver.utility.tracking.AndroidBackEvent
import com.melvania.driver.utility.tracking.TrackingManager

class RideDetailsCoordinator(rideDetailsComponent: RideDetailsComponent,
                             private val orderFormBuilder: OrderFormComponent.Builder,
                             private val ridePriceDetailBuilder: RidePriceDetailsComponent.Builder,
                             private val mainContainer: ViewGroup,
                             private val trackingManager: TrackingManager
                            ) : Coordinator<RideDetailsComponent>(
    rideDetailsComponent
                                                                 ), BackPressedListener {
    private fun detachOrderForm() { detachCoordinator(OrderFormCoordinator::class) }
    private fun detachRidePriceDetails() { detachCoordinator(RidePriceDetailsCoordinator::class) }

    /**
     * A new subcomponent and coordinator are built on every call, and the detach callback in the
     * module lets the order form close itself.
     */
    fun attachOrderForm() {
        orderFormBuilder.setModule(OrderFormModule(mainContainer, ::detachOrderForm))
            .build()
            .coordinator
            .also {
                it.start()
                attachCoordinator(it)
            }
    }

    /**
     * The price goes into the child's module, so each call builds a new price-details coordinator
     * for that price.
     */
    fun attachRidePriceDetails(price: Price) {
        ridePriceDetailBuilder.setModule(
            RidePriceDetailsModule(mainContainer,
                                   price,
                                   trackingManager,
                                   ::detachRidePriceDetails)
                                                                                   )
            .build()
            .coordinator
            .also {
                it.start()
                attachCoordinator(it)
            }
    }

    /**
     * Returns true when a child was closed, so the back press counts as handled. Price details are
     * checked first, so when both children are attached one press closes only the price details.
     */
    override fun onBackPressed() = when {
        isCoordinatorAttached(RidePriceDetailsCoordinator::class) -> {
            trackingManager.event(AndroidBackEvent)
            detachRidePriceDetails(); true
        }
        isCoordinatorAttached(OrderFormCoordinator::class) -> {
            trackingManager.event(AndroidBackEvent)
            detachOrderForm(); true
        }
        else                                               -> false
    }

    override fun onRelease() {
        component.interactor.clear()
        component.viewHolder.detach()
    }

    override fun start() {
        component.viewHolder.addOnRootView()
    }
}
