/*
 * Turns the cancel interactor's state stream into display models for the reason selection step.
 * Both streams keep only SelectCancelReason states, so while the interactor is in any other state
 * they emit nothing and the view keeps its last values. One stream maps the waiting restriction
 * into a localized warning, and the other maps each offered reason into a tappable item whose
 * SetCancelReason action carries that reason back.
 */
package com.melvania.driver.features.ride.cancel.presentation

import com.melvania.driver.R
import com.melvania.driver.features.ride.cancel.domain.RideCancelInteractor
import com.melvania.driver.features.ride.cancel.domain.RideCancelOutputs
import com.melvania.driver.features.ride.cancel.domain.RideCancelState
import com.melvania.driver.features.ride.cancel.domain.SetCancelReason
import com.melvania.driver.features.ride.cancel.domain.WaitingRestriction
import com.melvania.driver.features.ride.ride.data.RideCancelReasons
import com.melvania.driver.features.ride.ride.presentation.ClickToActionItem
import com.melvania.driver.features.ride.ride.presentation.RideDrawerItem
import com.torvelix.swipr.Presenter
import com.torvelix.translations.LocalizedText
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

class RideCancelPresenter(interactor: RideCancelInteractor) : Presenter(), RideCancelOutputs {

    override val waitingRestrictionVisibility: Observable<NoShowToEarly> =
        interactor.state
            .filter { it is RideCancelState.SelectCancelReason }
            .ofType<RideCancelState.SelectCancelReason>()
            .map {
                // For Show, maxWaitingTime fills the "minutes" placeholder as plain text, so a
                // value of 5 becomes the string "5".
                when (it.waitingRestriction) {
                    WaitingRestriction.Idle -> NoShowToEarly.Idle
                    is WaitingRestriction.Show -> NoShowToEarly.Show(
                        title = LocalizedText.StringText(R.string.too_early_to_cancel),
                        description = LocalizedText.StringText(
                            R.string.too_early_to_cancel_explanation,
                            mapOf("minutes" to it.waitingRestriction.maxWaitingTime.toString())
                        )
                    )
                }
            }

    /**
     * The output list keeps the order and length of cancelReasons, so an empty list gives an empty
     * list.
     */
    override val cancellationReasons: Observable<List<RideDrawerItem>> =
        interactor.state
            .filter { it is RideCancelState.SelectCancelReason }
            .ofType<RideCancelState.SelectCancelReason>()
            .map { state ->
                state.cancelReasons.map { reason ->
                    when (reason) {
                        // Each item's action wraps the same reason object it was built from, so
                        // the selection needs no lookup back from the title or icon.
                        RideCancelReasons.ClientRequest -> ClickToActionItem(
                            title = LocalizedText.StringText(R.string.ride_cancel_reason_request),
                            icon = R.drawable.ic_face_off_grey,
                            action = SetCancelReason(reason)
                        )

                        RideCancelReasons.ForceMajeure -> ClickToActionItem(
                            title = LocalizedText.StringText(R.string.ride_cancel_reason_majeur),
                            icon = R.drawable.ic_vehicle_ban_grey,
                            action = SetCancelReason(reason)
                        )

                        is RideCancelReasons.ClientNoShow -> ClickToActionItem(
                            title = LocalizedText.StringText(R.string.ride_cancel_reason_no_show),
                            icon = R.drawable.ic_no_show_grey,
                            action = SetCancelReason(reason)
                        )

                        RideCancelReasons.ClientUnfit -> ClickToActionItem(
                            title = LocalizedText.StringText(R.string.ride_cancel_reason_not_aboard),
                            icon = R.drawable.ic_car_ban_grey,
                            action = SetCancelReason(reason)
                        )
                    }
                }
            }

}
