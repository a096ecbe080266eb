/*
 * Shows the ride price details in a bottom modal. The presenter's total and explanation streams
 * are bound into the PriceDetails view. Taps on the close icon are tracked and then sent to the
 * dismiss input. When the modal finishes dismissing, the view holder removes itself from the root
 * view. buildContentView shows the modal; detach only hides it.
 */
package com.melvania.driver.features.ride.pricedetail.presentation

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.melvania.design_system.layout.BottomModalLayout
import com.melvania.driver.R
import com.melvania.driver.features.prices.PriceDetails
import com.melvania.driver.utility.LocaleProvider
import com.melvania.driver.utility.rx.bindToView
import com.melvania.driver.utility.tracking.CrossTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.jakewharton.rxbinding3.view.clicks
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import app.rx.relayTo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class RidePriceDetailsViewHolder(
    container: ViewGroup,
    private val localeProvider: LocaleProvider,
    private val trackingManager: TrackingManager
) :
    SwiprViewHolder<BottomModalLayout, RidePriceDetailsPresenter, RidePriceDetailsInputs, RidePriceDetailsOutputs>(
        container,
        R.layout.screen_ride_price_details
    ) {
    override fun bindOutputs(disposables: CompositeDisposable) {
        // The PriceDetails view is looked up again on every emission instead of being kept in a
        // field.
        disposables += outputs.total.bindToView {
            view.findViewById<PriceDetails>(R.id.price_infos_container)
                .setFinalPrice(it, localeProvider)
        }
        // first holds the bill lines and second the start price, as the presenter pairs them.
        disposables += outputs.explanations.bindToView {
            view.findViewById<PriceDetails>(R.id.price_infos_container)
                .setExplanation(it.first, it.second, localeProvider)
        }

        // Close taps are tracked, then forwarded to the dismiss input
        disposables += dismissIcon.clicks()
            .doOnNext { trackingManager.event(CrossTappedEvent) }
            .relayTo(inputs.dismissScreen)
    }

    private val dismissIcon by bindView<AppCompatImageView>(R.id.ride_details_close)

    override fun buildContentView() {
        // A close request raised by the modal itself goes straight to the dismiss input, with no
        // CrossTappedEvent, unlike the icon tap below.
        contentView.onCloseRequested = {
            inputs.dismissScreen.onNext(Unit)
        }
        // apply here runs on the view holder, so it detaches its own view once the modal's
        // dismissal completes.
        contentView.onDismissed = {
            apply { removeFromRootView() }
        }
        contentView.show()
    }

    /**
     * Only hides the modal; removal from the root view waits for the onDismissed callback set in
     * buildContentView.
     */
    fun detach() {
        contentView.hide()
    }

}
