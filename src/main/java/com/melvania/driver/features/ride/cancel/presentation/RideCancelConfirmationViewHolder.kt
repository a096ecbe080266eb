/*
 * Shows the ride cancellation confirmation as a bottom modal and wires it both ways: presenter
 * outputs set the title, explanation, confirm button state, interaction lock and an error dialog,
 * while cross taps, close requests and confirm taps are pushed into the inputs. bindOutputs puts
 * every subscription into the given CompositeDisposable, and buildContentView registers the modal
 * callbacks and then shows it. Hiding through detach ends in onDismissed, which closes the error
 * dialog and removes the modal from its root view.
 */
package com.melvania.driver.features.ride.cancel.presentation

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melvania.design_system.button.LoadingButton
import com.melvania.design_system.dialog.FancyDialog
import com.melvania.design_system.layout.BottomModalLayout
import com.melvania.driver.R
import com.melvania.driver.features.ride.cancel.domain.RideCancelConfirmationContent
import com.melvania.driver.features.ride.cancel.domain.RideCancelConfirmationOutputs
import com.melvania.driver.features.ride.cancel.domain.RideCancelErrorContent
import com.melvania.driver.features.ride.cancel.domain.RideCancelInputs
import com.melvania.driver.utility.rx.bindToView
import com.melvania.driver.utility.tracking.CrossTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.jakewharton.rxbinding3.view.clicks
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import com.torvelix.translations.localize
import app.rx.relay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign

class RideCancelConfirmationViewHolder(
    container: ViewGroup,
    private val trackingManager: TrackingManager
) :
    SwiprViewHolder<BottomModalLayout, RideCancelConfirmationPresenter, RideCancelInputs, RideCancelConfirmationOutputs>(
        container,
        R.layout.screen_ride_cancel_confirmation
    ) {

    private val title: TextView by bindView(R.id.dialog_title)

    private val dismiss: ImageView by bindView(R.id.dialog_dismiss)

    private val description: TextView by bindView(R.id.dialog_explanation)

    private val confirmBtn: LoadingButton by bindView(R.id.dialog_primary_button)

    /**
     * One dialog is built once and reused for every error. Closing it by back or outside tap and
     * pressing its OK button both send errorAck, so each way out acknowledges the error.
     */
    private val cancelErrorDialog = FancyDialog(context).apply {
        setPrimaryButtonText(R.string.ok)
        setOnCancelListener { inputs.errorAck.onNext(Unit) }
        setPrimaryAction { inputs.errorAck.onNext(Unit) }
    }

    override fun bindOutputs(disposables: CompositeDisposable) {
        // Only Confirmation content updates the two texts; any other content variant is dropped
        // here and leaves the last shown text in place.
        disposables += outputs.confirmationContent
            .filter { it is RideCancelConfirmationContent.Confirmation }
            .ofType<RideCancelConfirmationContent.Confirmation>()
            .bindToView {
                title.text = context.localize(it.title)
                description.text = context.localize(it.explanation)
            }

        disposables += outputs.confirmationButtonState.bindToView { confirmBtn.state = it }
        // A false value makes the cross unclickable and blocks the modal's own interactions, so
        // the ride cannot be backed out of while the value stays false.
        disposables += outputs.confirmationInteractionAvailable.bindToView {
            dismiss.isClickable = it
            contentView.setInteractionsAvailable(it)
        }

        // The same dialog is reused: each Error overwrites its title and explanation before show,
        // and Idle closes whatever is open.
        disposables += outputs.confirmationError.bindToView {
            when (it) {
                RideCancelErrorContent.Idle -> cancelErrorDialog.dismiss()
                is RideCancelErrorContent.Error -> cancelErrorDialog.apply {
                    setTitle(context.localize(it.title))
                    setDescription(context.localize(it.explanation))
                    show()
                }
            }
        }
        // The tracking event fires before the click reaches undoRideCancelConfirmation, the same
        // input a close request uses.
        disposables += dismiss.clicks().doOnNext { trackingManager.event(CrossTappedEvent) }
            .relay(inputs.undoRideCancelConfirmation)
        disposables += confirmBtn.clicks().relay(inputs.confirmCancellation)
    }

    override fun buildContentView() {
        contentView.apply {
            onCloseRequested = { inputs.undoRideCancelConfirmation.onNext(Unit) }
            // Closing the error dialog here keeps it from staying on screen after the modal is
            // gone.
            onDismissed = {
                cancelErrorDialog.dismiss()
                removeFromRootView()
            }
            show()
        }
    }

    fun detach() {
        // This only hides the modal. Removal and dialog cleanup run in the onDismissed
        // callback.
        contentView.hide()
    }
}
