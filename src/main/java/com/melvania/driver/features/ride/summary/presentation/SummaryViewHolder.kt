/*
 * Renders the ride summary in a bottom modal. Each price from the presenter fills the price
 * details panel. The dismiss button and the modal's close request both push into dismissSummary.
 * Subscriptions go into the supplied disposables, and the modal shows when it is built.
 */
package com.melvania.driver.features.ride.summary.presentation

import android.view.ViewGroup
import android.widget.ImageView

import com.melvania.design_system.layout.BottomModalLayout
import com.melvania.driver.R
import com.melvania.driver.features.prices.PriceDetails
import com.melvania.driver.utility.LocaleProvider
import com.jakewharton.rxbinding3.view.clicks
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView

import app.rx.relay

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class SummaryViewHolder(
    container: ViewGroup,
    private val localeProvider: LocaleProvider,
    private val mainScheduler: Scheduler
)
    : SwiprViewHolder<BottomModalLayout, SummaryPresenter, SummaryInputs, SummaryOutputs>(container, R.layout.fragment_ride_summary_luxe) {

    private val dismissButton: ImageView by bindView(R.id.action_button)
    private val priceInfoContainer: PriceDetails by bindView(R.id.price_info_container)

    override fun bindOutputs(disposables: CompositeDisposable) {
        // Observed on mainScheduler because the subscriber updates views.
        outputs.summary.observeOn(mainScheduler).subscribe { price ->
            priceInfoContainer.apply {
                setExplanation(price.billLines, price.startPrice, localeProvider)
                // Commission is optional; when it is null, setCommission is not called for that
                // price.
                price.commission?.let {
                    setCommission(it.toDouble().toString())
                }
                setFinalPrice(price.price, localeProvider)
            }
        }.apply {
            disposables.add(this)
        }

        disposables.add(
            dismissButton
                .clicks()
                .relay(inputs.dismissSummary)
        )
    }

    override fun buildContentView() {
        contentView.shimerOnBackground = false
        // A close request goes through the same input as the dismiss button, so the presenter side
        // sees one kind of dismissal.
        contentView.onCloseRequested = { inputs.dismissSummary.onNext(Unit) }
        // Once the modal reports it is dismissed, the holder removes itself from the root view.
        contentView.onDismissed = { apply { removeFromRootView() } }
        contentView.show()
    }

    /**
     * This only hides the modal; removal from the root view happens in the onDismissed callback.
     */
    fun detach() = contentView.hide()
}
