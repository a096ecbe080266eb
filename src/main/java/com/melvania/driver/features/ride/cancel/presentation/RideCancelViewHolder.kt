/*
 * Shows a bottom modal that lists ride cancellation reasons and passes the driver's actions back
 * to the interactor. Presenter outputs fill the reason list adapter and drive a restriction
 * dialog, which is shown with localized text or dismissed when the output is Idle. Reasons picked
 * in the adapter and taps on the cross are relayed back as inputs. buildContentView wires the
 * modal's close and dismiss callbacks, sets the adapter on the list and shows the modal.
 */
package com.melvania.driver.features.ride.cancel.presentation

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melvania.design_system.dialog.FancyDialog
import com.melvania.design_system.layout.BottomModalLayout
import com.melvania.driver.R
import com.melvania.driver.features.ride.cancel.domain.RideCancelInputs
import com.melvania.driver.features.ride.cancel.domain.RideCancelOutputs
import com.melvania.driver.utility.rx.bindToView
import com.melvania.driver.utility.tracking.CrossTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.jakewharton.rxbinding3.view.clicks
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import com.torvelix.translations.localize
import app.rx.relay
import io.reactivex.disposables.CompositeDisposable

class RideCancelViewHolder(container: ViewGroup,
                           private val trackingManager: TrackingManager
                          ) : SwiprViewHolder<BottomModalLayout, RideCancelPresenter,
                                              RideCancelInputs, RideCancelOutputs>(
    container,
    R.layout.ride_cancel_view_holder
                                                                               ) {
    private val rideCancelList by bindView<RecyclerView>(R.id.ride_cancel_list)
    private val adapter = RideCancelAdapter()
    private val cross by bindView<ImageView>(R.id.cross)
    /**
     * One dialog is built with the holder's context and reused, and each Show output rewrites its
     * title and description before showing it again.
     */
    private val restrictionDialog = FancyDialog(context)

    init {
        restrictionDialog.setPrimaryButtonText(R.string.ok)
        // Backing out of the dialog and pressing its OK button both acknowledge the
        // restriction, so the interactor is told however the driver leaves it.
        restrictionDialog.setOnCancelListener { inputs.ackWaitingRestriction.onNext(Unit) }
        restrictionDialog.setPrimaryAction { inputs.ackWaitingRestriction.onNext(Unit) }
    }

    override fun bindOutputs(disposables: CompositeDisposable) {
        // Each emitted list replaces the adapter's contents through setNewRideCancelContents.
        disposables.add(outputs.cancellationReasons.bindToView { adapter.setNewRideCancelContents(it) })

        disposables.add(
            outputs.waitingRestrictionVisibility.bindToView {
                // Idle closes the dialog, while Show first fills in the localized title and
                // description and then shows it.
                when (it) {
                    NoShowToEarly.Idle -> restrictionDialog.dismiss()
                    is NoShowToEarly.Show -> restrictionDialog.apply {
                        setTitle(context.localize(it.title))
                        setDescription(context.localize(it.description))
                    }
                        .show()
                }
            }
                       )

        // A reason the driver picks in the adapter goes straight to setCancelReason.
        disposables.add(relay(adapter.cancelActions, inputs.setCancelReason))
        // doOnNext sends CrossTappedEvent for each cross tap before the same click is relayed to
        // detachCancellation.
        disposables.add(relay(cross.clicks().doOnNext {
            trackingManager.event(CrossTappedEvent)
        }, inputs.detachCancellation))
    }

    override fun buildContentView() {
        contentView.apply {
            // A close request from the modal uses the same detachCancellation input as the cross,
            // so both ways out reach the interactor.
            onCloseRequested = { inputs.detachCancellation.onNext(Unit) }
            // The restriction dialog is dismissed here so it does not stay open after the modal is
            // gone, and then the view is removed from the root.
            onDismissed = { restrictionDialog.dismiss(); removeFromRootView() }
        }
        // Until the adapter is set on the list, the contents it receives from cancellationReasons
        // are not displayed.
        rideCancelList.adapter = adapter
        contentView.show()
    }

    /**
     * This only hides the modal, and taking the view off the root is left to the onDismissed
     * callback.
     */
    fun detach() { contentView.hide() }
}
