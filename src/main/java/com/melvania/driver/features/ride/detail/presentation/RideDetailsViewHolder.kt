/*
 * Hosts the ride details in a bottom modal. It feeds presenter output into a list adapter and
 * relays user input back to the presenter. buildContentView attaches the adapter, wires the
 * modal's close and dismiss callbacks, then shows the modal. bindOutputs adds its subscriptions to
 * the given disposables. Cross taps and modal close requests both end up on inputs.dismissScreen.
 */
package com.melvania.driver.features.ride.detail.presentation

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.melvania.design_system.button.LoadingButton
import com.melvania.design_system.layout.BottomModalLayout
import com.melvania.driver.R
import com.melvania.driver.utility.rx.bindToView
import com.melvania.driver.utility.tracking.CrossTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.jakewharton.rxbinding2.view.clicks
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import app.rx.relay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class RideDetailsViewHolder(container: ViewGroup, private val trackingManager: TrackingManager) : SwiprViewHolder<BottomModalLayout, RideDetailsPresenter, RideDetailsInputs, RideDetailsOutputs>(container, R.layout.layout_unordered_drawer) {

    private val body by bindView<RecyclerView>(R.id.auo_body)
    private val orderConfirmation by bindView<LoadingButton>(R.id.aus_confirm)

    private val dismissScreen by bindView<AppCompatImageView>(R.id.itb_dismiss_screen)

    /**
     * A single adapter per holder: buildContentView attaches it to the list, and bindOutputs fills
     * it and relays its row actions.
     */
    private val adapter = RideDetailsAdapter()

    override fun bindOutputs(disposables: CompositeDisposable) {

        // bind bodyContent
        outputs.bodyContent.bindToView { adapter.setNewRideContents(it) }.addTo(disposables)

        // bind x
        val xTappedObservable = dismissScreen.clicks().doOnNext { trackingManager.event(CrossTappedEvent) }

        // doOnNext sits upstream of the relay, so the tracking event is sent for each cross tap
        // before the tap reaches dismissScreen.
        xTappedObservable.relay(inputs.dismissScreen).addTo(disposables)

        // relay order confirmation clicks
        orderConfirmation.clicks().relay(inputs.showOrderConfirmation).addTo(disposables)

        adapter.viewActions.relay(inputs.detailsListActions).addTo(disposables)

        // orderConfirmationVisible is a plain value, not a stream, so visibility is set once per
        // binding and does not react to later changes.
        orderConfirmation.visibility = if (outputs.orderConfirmationVisible) View.VISIBLE else View.GONE
    }

    override fun buildContentView() {
        body.adapter = adapter
        contentView.apply {
            // Close requests from the modal go to the same input as cross taps, but send no
            // tracking event.
            contentView.onCloseRequested = {
                inputs.dismissScreen.onNext(Unit)
            }
            // The holder leaves the root view only after the layout reports it dismissed, not when
            // closing is merely requested.
            contentView.onDismissed = { removeFromRootView() }
            show()
        }
    }

    /**
     * Only asks the modal to hide; removal from the root view is left to the onDismissed callback
     * set in buildContentView.
     */
    fun detach() {
        contentView.hide()
    }

}
