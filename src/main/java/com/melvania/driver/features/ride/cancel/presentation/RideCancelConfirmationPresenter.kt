/*
 * Turns each state emitted by the cancel interactor into four streams for the confirmation screen:
 * text content, whether interaction is allowed, the button state and an error. Each stream is a
 * separate map over the same interactor.state, so one state emission gives one value on every
 * stream a view subscribes to. Only a ConfirmCancelReason state produces non-default output. Any
 * other state falls back to Idle content, enabled interaction, the DEFAULT button and an Idle
 * error.
 */
package com.melvania.driver.features.ride.cancel.presentation

import com.melvania.design_system.button.CPButton
import com.melvania.driver.R
import com.melvania.driver.features.ride.cancel.domain.CancelRequestState
import com.melvania.driver.features.ride.cancel.domain.RideCancelConfirmationContent
import com.melvania.driver.features.ride.cancel.domain.RideCancelConfirmationOutputs
import com.melvania.driver.features.ride.cancel.domain.RideCancelError
import com.melvania.driver.features.ride.cancel.domain.RideCancelErrorContent
import com.melvania.driver.features.ride.cancel.domain.RideCancelInteractor
import com.melvania.driver.features.ride.cancel.domain.RideCancelState
import com.melvania.driver.features.ride.ride.data.RideCancelReasons
import com.torvelix.swipr.Presenter
import com.torvelix.translations.LocalizedText.StringText

import io.reactivex.Observable

class RideCancelConfirmationPresenter(
    interactor: RideCancelInteractor
) : Presenter(), RideCancelConfirmationOutputs {

    override val confirmationContent: Observable<RideCancelConfirmationContent> =
        interactor.state.map { state ->
            if (state is RideCancelState.ConfirmCancelReason) {
                mapToCancelConfirmationContent(state.cancelReason)
            } else {
                RideCancelConfirmationContent.Idle
            }
        }

    /**
     * Returns false only for a ConfirmCancelReason whose request is Pending or Success. Idle and
     * Failure requests, and every other state, return true, so a failed request leaves the screen
     * usable again.
     */
    override val confirmationInteractionAvailable: Observable<Boolean> =
        interactor.state.map { state ->
            if (state is RideCancelState.ConfirmCancelReason
                && (state.cancelRequestState is CancelRequestState.Pending || state.cancelRequestState is CancelRequestState.Success)
            ) {
                false
            } else {
                true
            }
        }

    /**
     * States other than ConfirmCancelReason reset the button to DEFAULT.
     */
    override val confirmationButtonState: Observable<CPButton.State> =
        interactor.state.map { state ->
            if (state is RideCancelState.ConfirmCancelReason) {
                mapToCPButtonState(state.cancelRequestState)
            } else {
                CPButton.State.DEFAULT
            }
        }

    override val confirmationError: Observable<RideCancelErrorContent> = interactor.state.map { state ->
        if (state is RideCancelState.ConfirmCancelReason) {
            mapToCancelErrorContent(state.cancelRequestState)
        } else {
            RideCancelErrorContent.Idle
        }
    }

    /**
     * Every error shares one title string and differs only in its description. Because this when
     * is the return expression over the enum with no else branch, adding a RideCancelError
     * constant will not compile until a branch is added here.
     */
    private fun mapCancelRequestFailure(failure: CancelRequestState.Failure): RideCancelErrorContent.Error {
        return when (failure.error) {
            RideCancelError.CANCEL_BOOKING_BEFORE_DATE -> RideCancelErrorContent.Error(
                StringText(R.string.ride_cancel_error_title),
                StringText(R.string.ride_cancel_error_cancel_early)
            )
            RideCancelError.NO_USER_CANCEL_FOR_BOOKING -> RideCancelErrorContent.Error(
                StringText(R.string.ride_cancel_error_title),
                StringText(R.string.ride_cancel_error_already_canceled)
            )
            RideCancelError.UNKNOWN -> RideCancelErrorContent.Error(
                StringText(R.string.ride_cancel_error_title),
                StringText(R.string.common_tech_error_description)
            )
        }
    }

    /**
     * Only a Failure request state yields an error. Idle, Pending and Success all emit Idle, so an
     * error disappears as soon as a new request starts.
     */
    private fun mapToCancelErrorContent(
        state: CancelRequestState
    ): RideCancelErrorContent = when (state) {
        is CancelRequestState.Failure -> mapCancelRequestFailure(state)
        else -> RideCancelErrorContent.Idle
    }

    private fun mapToCPButtonState(state: CancelRequestState): CPButton.State = when (state) {
        CancelRequestState.Idle -> CPButton.State.DEFAULT
        CancelRequestState.Pending -> CPButton.State.LOADING
        // Success keeps LOADING rather than returning to DEFAULT, so the button still looks busy
        // after the request succeeds.
        CancelRequestState.Success -> CPButton.State.LOADING
        is CancelRequestState.Failure -> CPButton.State.FAILURE
    }

    /**
     * Chooses a title and description string for each reason. For ClientNoShow, the description
     * also receives maxWaitingTime as its "minutes" argument; for example, a maxWaitingTime of 5
     * fills it with "5".
     */
    private fun mapToCancelConfirmationContent(cancelReason: RideCancelReasons): RideCancelConfirmationContent.Confirmation {
        return when (cancelReason) {
            RideCancelReasons.ClientRequest -> RideCancelConfirmationContent.Confirmation(
                StringText(R.string.ride_cancel_confirm_client_request_title),
                StringText(R.string.ride_cancel_confirm_client_request_description)
            )
            RideCancelReasons.ForceMajeure -> RideCancelConfirmationContent.Confirmation(
                StringText(R.string.ride_cancel_confirm_force_majeure_title),
                StringText(R.string.ride_cancel_confirm_force_majeure_description)
            )
            RideCancelReasons.ClientUnfit -> RideCancelConfirmationContent.Confirmation(
                StringText(R.string.ride_cancel_confirm_client_unfit_title),
                StringText(R.string.ride_cancel_confirm_client_unfit_description)
            )
            is RideCancelReasons.ClientNoShow -> RideCancelConfirmationContent.Confirmation(
                StringText(R.string.ride_cancel_confirm_client_no_show_title),
                StringText(
                    R.string.ride_cancel_confirm_client_no_show_description,
                    mapOf("minutes" to cancelReason.maxWaitingTime.toString())
                )
            )
        }
    }
}
