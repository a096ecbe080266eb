/*
 * Turns each interactor state into an ordered list of drawer items: the pickup first, then an
 * optional drop-off, then an optional price row. The ride flow step decides the last two. During
 * WAITING or RIDE a drop-off row is always shown, and the price shows unless the ride is variable.
 * In any other step the destination appears without its street, and only if configuration allows
 * it. The order confirmation flag is read once from configuration when the presenter is built.
 */
package com.melvania.driver.features.ride.detail.presentation

import com.melvania.driver.R
import com.melvania.driver.core.model.AppConfiguration
import com.melvania.driver.core.model.humanize
import com.melvania.driver.core.model.humanizeAddress
import com.melvania.driver.core.model.humanizeAddressWithoutStreet
import com.melvania.driver.features.ride.detail.domain.DisplayRidePriceDetails
import com.melvania.driver.features.ride.detail.domain.RideDetailsInteractor
import com.melvania.driver.features.ride.ride.domain.RideFlowStep.RIDE
import com.melvania.driver.features.ride.ride.domain.RideFlowStep.WAITING
import com.melvania.driver.features.ride.ride.presentation.PriceItem
import com.melvania.driver.features.ride.ride.presentation.RideDrawerItem
import com.melvania.driver.features.ride.ride.presentation.WayPointItem
import com.torvelix.swipr.Presenter
import com.torvelix.translations.LocalizedText.LiteralText
import com.torvelix.translations.LocalizedText.StringText
import io.reactivex.Observable

class RideDetailsPresenter(rideDetailsInteractor: RideDetailsInteractor, appConfiguration: AppConfiguration) : Presenter(), RideDetailsOutputs {

    /**
     * A fresh list is built for every state the interactor emits, so the adapter always receives a
     * complete replacement.
     */
    override val bodyContent: Observable<List<RideDrawerItem>> = rideDetailsInteractor.state.map { state ->
        mutableListOf<RideDrawerItem>().apply {
            // pickup address
            WayPointItem(WayPointItem.PointType.PICKUP, LiteralText(state.currentRide.from.humanizeAddress())).let {
                add(it)
            }

            // destination
            when (state.rideFlowStep) {
                WAITING, RIDE -> {
                    val transcription = when {
                        // A variable destination takes precedence over the ride's own destination
                        // address.
                        state.variableRideDestination != null -> state.variableRideDestination.humanizeAddress()
                        else -> state.currentRide.to?.address?.humanize()
                    }

                    // When neither address is available, a localized placeholder is shown instead,
                    // so WAITING and RIDE always get a drop-off row.
                    transcription?.let { LiteralText(it) } ?: StringText(R.string.driver_ride_variable_title)
                }
                else -> when {
                    // Outside WAITING and RIDE a null result skips the row. For example, at the
                    // offer step with displayDestinationAtOffer false, the list holds only the
                    // pickup.
                    state.currentRide.to != null && appConfiguration.displayDestinationAtOffer -> LiteralText(state.currentRide.to.humanizeAddressWithoutStreet())
                    else -> null
                }
            }?.let {
                WayPointItem(WayPointItem.PointType.DROP_OFF, it).let { w -> add(w) }
            }

            // price
            if ((state.rideFlowStep == WAITING || state.rideFlowStep == RIDE) && state.currentRide.isVariable.not()) {
                // Missing priceInfo leaves price and commission null and hasDetails false. For
                // example, WAITING on a non-variable ride with no priceInfo still adds a price
                // row, but with no values and no details.
                PriceItem(
                    price = state.currentRide.priceInfo?.price,
                    commission = state.currentRide.priceInfo?.commission,
                    action = DisplayRidePriceDetails,
                    hasDetails = state.currentRide.priceInfo?.billLines?.isNotEmpty() ?: false
                )
            } else {
                null
            }?.let { p -> add(p) }
        }
    }

    /**
     * The value is copied at construction, so later configuration changes do not reach this
     * presenter.
     */
    override val orderConfirmationVisible: Boolean = appConfiguration.showOrderForm
}
