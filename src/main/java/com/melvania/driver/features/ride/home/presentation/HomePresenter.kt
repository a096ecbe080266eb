/*
 * Turns the home interactor's state stream into the two pop-up streams that the home view
 * displays. The first stream maps each state to a list of pop-up contents built from the state's
 * notifications. The second reads only the previous-ride notification and maps it to an Optional
 * pop-up, which is empty when no pop-up applies. Both streams come from the same state observable.
 * The presenter keeps no state of its own beyond the locale provider, which it uses to format
 * cancellation fees.
 */
package com.melvania.driver.features.ride.home.presentation

import com.melvania.driver.R
import com.melvania.driver.core.model.RideCancelData
import com.melvania.driver.core.model.RideState
import com.melvania.driver.features.notifications.Notification
import com.melvania.driver.features.ride.home.domain.HomeInteractor
import com.melvania.driver.module.common.format
import com.melvania.driver.utility.LocaleProvider
import com.torvelix.swipr.Presenter
import com.torvelix.translations.LocalizedText

import app.optional.Optional

import io.reactivex.Observable

/**
 * The interactor is only read for its state stream and is not kept as a field.
 */
class HomePresenter(
        homeInteractor: HomeInteractor,
        private val localeProvider: LocaleProvider
) : Presenter(), HomeOut {

    /**
     * @see [HomeOut.notificationPopUp]
     */
    override val notificationPopUp = homeInteractor.state.map { state ->
        state.notifications.filter {
            // These three types are removed before the mapping, so they never reach its else
            // branch. For example, a state holding one INFORMATION notification and one
            // FIRST_RIDER notification yields a list with a single pop-up.
            it.type != Notification.Type.INFORMATION &&
                    it.type != Notification.Type.TO_CHECK &&
                    it.type != Notification.Type.TO_CHECK_RIDE
        }
                .mapNotNull { notification ->
                    when (notification.type) {
                        // The four known types use fixed resources and ignore the notification
                        // text. Any other type shows only with non-empty text, under the FYI title;
                        // mapNotNull drops the rest, so the list may be empty.
                        Notification.Type.FIRST_RIDER -> PopUpNotificationContent(
                                id = notification.id,
                                titleStringRes = R.string.rides_first_rider_title,
                                imageRes = R.drawable.cp_ic_systemprompt_check
                        )

                        // Unlike the other destination-mode types, this one passes no imageRes, so
                        // the content's default value for it applies.
                        Notification.Type.DESTINATION_MODE_NO_RIDE -> PopUpNotificationContent(
                                id = notification.id,
                                descriptionStringId = R.string.destmode_noride_body,
                                titleStringRes = R.string.destmode_noride_title
                        )

                        Notification.Type.DESTINATION_MODE_AIRPORT_ZONE -> PopUpNotificationContent(
                                id = notification.id,
                                descriptionStringId = R.string.destmode_airport_body,
                                titleStringRes = R.string.destmode_airport_title,
                                imageRes = R.drawable.cp_ic_systemprompt_goto_fill
                        )

                        Notification.Type.DESTINATION_MODE_ADDRESS_REACHED -> PopUpNotificationContent(
                                id = notification.id,
                                descriptionStringId = R.string.destmode_inzone_body,
                                titleStringRes = R.string.destmode_inzone_title,
                                imageRes = R.drawable.cp_ic_systemprompt_locate_fill
                        )

                        else -> notification.text?.takeIf { it.isNotEmpty() }?.let { text ->
                            PopUpNotificationContent(
                                    id = notification.id,
                                    titleStringRes = R.string.rides_FYI_title,
                                    descriptionPlainString = text
                            )
                        }
                    }
                }
    }

    /**
     * @see [HomeOut.previousRidePopup]
     */
    override val previousRidePopup = homeInteractor.state
            .filter {
                // States without a previous-ride notification emit nothing on this stream, rather
                // than an empty Optional.
                it.previousRideNotification != null
            }
            .map {
                // This value is non-null here because the filter above dropped the emissions where
                // it was null.
                it.previousRideNotification!!
            }
            .map {
                // Previous ride popup management
                when (it.rideState) {
                    // Only CANCELED and EXPIRED can produce content. A previous ride in any other
                    // state maps to Optional.empty().
                    RideState.CANCELED -> {
                        // A missing cancelData, or a reason of UNKNOWN, gives an empty Optional,
                        // so no cancellation pop-up is shown.
                        when {
                            // Ride canceled with a known reason
                            it.cancelData != null &&
                                    it.cancelData.reason != RideCancelData.Reason.UNKNOWN -> {
                                // A reason that is null, rather than UNKNOWN, still reaches the
                                // builder, which then falls through to the title-only fallback.
                                buildCancelReasonContent(it.cancelData)
                            }

                            else -> Optional.empty()
                        }
                    }

                    // Ride expired
                    RideState.EXPIRED -> Optional.of(
                            PopUpNotificationContent(
                                    titleStringRes = R.string.rides_anticipation_yourridehasexpired_title,
                                    descriptionStringId = R.string.rides_anticipation_yourridehasexpired_body
                            )
                    )

                    else -> Optional.empty()
                }
            }

    /**
     * Build the appropriate Cancel reason
     */
    private fun buildCancelReasonContent(data: RideCancelData): Optional<PopUpNotificationContent> {
        // with cancel fees notification
        if (data.isFee && data.feeAmount != null && data.reason?.contentFees != null) {
            // The fee is formatted through localeProvider and substituted for the "amount"
            // placeholder in the reason's fee text. This branch needs isFee, a fee amount and a
            // fee text together.
            val contentText = LocalizedText.StringText(data.reason.contentFees, mapOf("amount" to data.feeAmount.format(localeProvider)))
            return Optional.of(
                    PopUpNotificationContent(
                            titleStringRes = R.string.rides_cancelled_unknown_title,
                            descriptionLocalized = contentText
                    )
            )
        } else if (data.reason?.contentNoFees != null) {
            // This branch is also reached when isFee is true but the fee amount or the fee text is
            // null. In that case the no-fee text is shown even though a fee was flagged.
            return Optional.of(
                    PopUpNotificationContent(
                            titleStringRes = R.string.rides_cancelled_unknown_title,
                            descriptionStringId = data.reason.contentNoFees
                    )
            )
        }

        // This is the fallback when the reason gives no usable text. It still returns a present
        // Optional, so a pop-up with only the shared cancellation title is shown.
        return Optional.of(
                PopUpNotificationContent(
                        titleStringRes = R.string.rides_cancelled_unknown_title
                )
        )
    }
}
