/*
 * Builds every dialog the driver app uses and returns it as a CustomDialog ready for the caller.
 * Each public factory picks a dialog class, a title and message (resource ids, pre-localized
 * strings or a whole layout), a string id and an optional SoundManager and sound, then passes them
 * to one of the private builders. The builders attach a View.OnClickListener that either dismisses
 * the dialog or hands the clicked button to doDialogAction. doDialogAction turns the view id into
 * a DialogAction for the caller's lambda. The object holds no state, so factories can be called in
 * any order.
 */
package com.melvania.driver.utility.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import com.melvania.core.optional.Objects.requireNonNull
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.core.model.Car
import com.melvania.driver.core.model.RideCancelData
import com.melvania.driver.module.common.decimalFormat
import com.melvania.driver.module.common.format
import com.torvelix.logging.info
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.localize

object DialogUtils {

    /**
     * This maps a clicked button's view id to the action reported to callers, so dialog layouts
     * must use dialog_ok and dialog_cancel for their buttons.
     */
    enum class DialogAction(val id: Int) {
        OK(R.id.dialog_ok),
        CANCEL(R.id.dialog_cancel),
        /**
         * INVALID_POSITION is -1, the same value as View.NO_ID, so a clicked view without an id
         * also matches this entry.
         */
        UNKNOWN(AdapterView.INVALID_POSITION);

        companion object {

            /**
             * Scans the three constants in declaration order and returns the first whose id
             * matches. Any other id, such as a custom button in a preformatted layout, falls back
             * to UNKNOWN, so callers never receive null.
             */
            fun getActionById(id: Int) = values().find { it.id == id } ?: UNKNOWN
        }
    }

    /**
     * Shared by every builder that reports clicks. It only translates the clicked view's id and
     * does not dismiss the dialog itself, so closing it after OK or CANCEL is left to the dialog
     * class or the caller.
     */
    private fun doDialogAction(onClickListener: (DialogUtils.DialogAction) -> Unit, buttonView: View) {
            onClickListener.invoke(DialogUtils.DialogAction.getActionById(buttonView.id))
    }

    /**
     * Wires the caller's listener into a SimpleDialog with an already resolved message.
     * soundManager may be null, and no sound is set here; the resource-id overload below adds the
     * sound.
     */
    private fun buildSimpleDialog(titleId: Int, content: String, context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, id: String, soundManager: SoundManager?): CustomDialog {
        return SimpleDialog(context, id, soundManager).apply {
            handle(titleId, content, View.OnClickListener {
                doDialogAction(onClickListener, it)
            })
        }
    }

    /**
     * Resolves contentId through the context and then delegates. A sound is attached only when one
     * is passed. For example, buildDisconnectionDialog passes neither, so that SimpleDialog gets a
     * null SoundManager and no sound.
     */
    private fun buildSimpleDialog(titleId: Int, contentId: Int, context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, id: String, soundManager: SoundManager? = null, sound: SoundManager.Sound? = null): CustomDialog {
        val content = context.getString(contentId)

        return buildSimpleDialog(titleId, content, context, onClickListener, id, soundManager).apply {
            // This runs inside apply, after the delegate has already called handle with the title
            // and content, so the sound is set on a fully wired dialog.
            sound?.let {
                handle(it)
            }
        }
    }

    /**
     * This overload has no listener: the caller gets no callback and every button only dismisses.
     * Because the call below passes a String, it resolves to the String overload.
     */
    private fun buildSimpleDialog(titleId: Int, contentId: Int, context: Context, id: String): CustomDialog {
        val content = context.getString(contentId)

        return buildSimpleDialog(titleId, content, context, id)

    }

    /**
     * Any button click calls dismiss(), and no SoundManager is given to the dialog.
     */
    private fun buildSimpleDialog(titleId: Int, content: String, context: Context, id: String): CustomDialog {
        return SimpleDialog(context, id, null).apply {
            handle(titleId, content, View.OnClickListener {
                dismiss()
            })
        }
    }

    /**
     * Takes an already localized message, as used by buildEnvConfirmationDialog for its inserted
     * environment name.
     */
    private fun buildYesNoDialog(titleId: Int, message: String, context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, id: String): CustomDialog {
            return YesNoSimpleDialog(context, id).apply {
                handle(titleId, message, View.OnClickListener {
                    doDialogAction(onClickListener, it)
                })
            }
    }

    /**
     * Passes the message resource id straight to the dialog rather than resolving it here.
     */
    private fun buildYesNoDialog(titleId: Int, messageId: Int, context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, id: String): CustomDialog {
            return YesNoSimpleDialog(context, id).apply {
                handle(titleId, messageId, View.OnClickListener {
                    doDialogAction(onClickListener, it)
                })
            }
    }

    /**
     * The layout supplies all the text. Its buttons must use the dialog_ok and dialog_cancel ids
     * to be reported as OK or CANCEL, and any other clickable view is reported as UNKNOWN.
     */
    private fun buildPreformattedDialog(layoutId: Int, context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, id: String, soundManager: SoundManager?, sound: SoundManager.Sound?): CustomDialog {
        return PreformattedDialog(context, layoutId, id, soundManager).apply {
            handle(View.OnClickListener {
                doDialogAction(onClickListener, it)
            })
            sound?.let {
                handle(it)
            }
        }
    }

    /**
     * Wired the same way as buildPreformattedDialog, but both sound arguments default to null. The
     * GPS alert and referral dialogs therefore play nothing.
     */
    private fun buildMandatoryPreformattedDialog(layoutId: Int, context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, id: String, soundManager: SoundManager? = null, sound: SoundManager.Sound? = null): CustomDialog {
        return MandatoryPreformattedDialog(context, layoutId, id, soundManager).apply {
            handle(View.OnClickListener {
                doDialogAction(onClickListener, it)
            })
            sound?.let {
                handle(it)
            }
        }
    }

    /**
     * Shared by both version dialogs. The title and the positive "update" label are fixed, and
     * only the message and the negative label vary. Every version dialog plays NOTIFICATION.
     */
    private fun buildAppVersionDialog(messageResId: Int, labelCancelResId: Int, context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, id: String, soundManager: SoundManager?): CustomDialog {
        return TwoChoicesSimpleDialog(context, id, soundManager).apply {
            handle(R.string.dialog_title_new_version, messageResId, R.string.dialog_button_update, labelCancelResId, View.OnClickListener {
                doDialogAction(onClickListener, it)
            })
            handle(SoundManager.Sound.NOTIFICATION)
            // The back key cannot cancel the dialog, so the driver must choose one of the two
            // buttons.
            setCancelable(false)
        }
    }

    fun buildExpiredRideDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, soundManager: SoundManager): CustomDialog {
        return buildSimpleDialog(R.string.dialog_title_expired_ride, R.string.dialog_message_expired_ride, context, onClickListener, "expired_ride_dialog", soundManager, SoundManager.Sound.CANCEL)
    }

    fun buildDisconnectionDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit): CustomDialog {
        return buildSimpleDialog(R.string.dialog_title_disconnection, R.string.dialog_message_disconnection, context, onClickListener, "disconnection_dialog")
    }

    fun buildDisabledDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, soundManager: SoundManager): CustomDialog {
        // Takes a layout id and no string id, unlike the other dialogs here, and always plays
        // CANCEL.
        return DisabledAccountDialog(context, R.layout.dialog_disabled_account, soundManager).apply {
            handle(View.OnClickListener {
                doDialogAction(onClickListener, it)
            })
            handle(SoundManager.Sound.CANCEL)
        }
    }

    /**
     * The caller chooses the message resource. Its two buttons are labelled to activate Wi-Fi or
     * ignore, and there is no SoundManager, so no sound plays.
     */
    fun buildBadGpsSignalActivateWifiDialog(context: Context, messageId: Int, onClickListener: (DialogUtils.DialogAction)->Unit): CustomDialog {
        return TwoChoicesSimpleDialog(context, "bad_gps_signal_activate_wifi_dialog", null).apply {
            handle(R.string.dialog_title_bad_gps_signal, messageId, R.string.dialog_button_activate_wifi, R.string.dialog_button_ignore, View.OnClickListener {
                doDialogAction(onClickListener, it)
            })
        }
    }

    fun buildChangeDestinationWarningDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit): CustomDialog {
        return buildYesNoDialog(R.string.dialog_title_warning_change, R.string.dialog_message_warning_change, context, onClickListener, "change_destination_warning_dialog")
    }

    fun buildDestinationCancelWarningDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit): CustomDialog {
        return buildYesNoDialog(R.string.dialog_title_warning_cancel, R.string.dialog_message_warning_cancel, context, onClickListener, "destination_cancel_warning_dialog")
    }

    /**
     * Fills the "count" and "total" placeholders with decimalFormat values. For example, current 3
     * and total 5 insert the formatted 3 and 5. The dialog only dismisses and sends no callback.
     */
    fun buildDestinationQuotaReachedError(context: Context, current: Int, total: Int): CustomDialog {
        return buildSimpleDialog(R.string.dialog_title_destination_quota_error,
                context.localize(LocalizedText.StringText(R.string.dialog_message_destination_quota_error, mapOf("count" to decimalFormat(current), "total" to decimalFormat(total)), null)),
                context, "destination_quota_reached_dialog")
    }

    fun buildDestinationRefusedError(context: Context): CustomDialog {
        return buildSimpleDialog(R.string.dialog_title_destination_refused_error, R.string.dialog_message_destination_refused_error, context, "destination_refused_error_dialog")
    }

    fun buildDestinationPeakTimeError(context: Context): CustomDialog {
        return buildSimpleDialog(R.string.dialog_title_destination_peak_time, R.string.dialog_message_destination_peak_time, context, "destination_peak_time_error_dialog")
    }

    /**
     * Differs from buildVersionUpdateAvailableDialog only in the message and the negative label,
     * quit versus not yet.
     */
    fun buildVersionUpdateRequiredDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, soundManager: SoundManager): CustomDialog {
        return buildAppVersionDialog(R.string.dialog_message_mandatory_app_update, R.string.dialog_button_quit, context, onClickListener, "version_update_required_dialog", soundManager)
    }

    fun buildVersionUpdateAvailableDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, soundManager: SoundManager): CustomDialog {
        return buildAppVersionDialog(R.string.dialog_message_optional_app_update, R.string.dialog_button_not_yet, context, onClickListener, "version_update_available_dialog", soundManager)
    }

    /**
     * rideCancelData.reason must be non-null in both branches, and feeAmount must also be non-null
     * when isFee is true. The !! operators throw a NullPointerException otherwise.
     */
    fun buildCanceledRideDialog(context: Context, rideCancelData: RideCancelData, onClickListener: (DialogUtils.DialogAction)->Unit, soundManager: SoundManager): CustomDialog {
        val cancelMessage: String
        if (rideCancelData.isFee) {
            // The amount is formatted with the locale provider from the global App.instance
            // component, so the app component must already exist when this runs.
            val amount = rideCancelData.feeAmount!!.format(App.instance.appComponent.localeProvider)
            val reason = rideCancelData.reason!!
            requireNonNull(reason)
            // The reason's contentFees template receives the formatted amount under the "amount"
            // key.
            cancelMessage = context.localize(LocalizedText.StringText(reason.contentFees, mapOf("amount" to amount), null))
            info { "Build cancel dialog with fees" }
        } else {
            cancelMessage = context.getString(rideCancelData.reason!!.contentNoFees)
            info { "Build cancel dialog without fees" }
        }
        // Built directly rather than through buildSimpleDialog, because the String overload has no
        // sound parameter and this dialog needs the CANCEL sound.
        return SimpleDialog(context, "canceled_ride_dialog", soundManager).apply {
            handle(R.string.dialog_title_canceled_ride, cancelMessage, View.OnClickListener {
                doDialogAction(onClickListener, it)
            })
            handle(SoundManager.Sound.CANCEL)
        }
    }

    fun buildRailStationDialog(context: Context, description: String): CustomDialog {
        // Shows the caller's description and closes on any click. No callback is sent and no
        // SoundManager is used.
        return RailStationMeetUpDialog(context, null).apply {
            handle(description, View.OnClickListener {
                dismiss()
            })
        }
    }

    fun buildToCheckRideDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, soundManager: SoundManager): CustomDialog {
        // Uses the same FRAUDSTER_ALERT sound as buildToCheckDialog, with a different layout and
        // id.
        return buildPreformattedDialog(R.layout.dialog_to_check_ride, context, onClickListener, "to_check_ride_dialog", soundManager, SoundManager.Sound.FRAUDSTER_ALERT)
    }

    fun buildGPSAlertDialog(context: Context, onClickListener: (DialogUtils.DialogAction) -> Unit): CustomDialog {
        return buildMandatoryPreformattedDialog(R.layout.dialog_gps_alert, context, onClickListener, "gps_allert_dialog")
    }

    fun buildDestinationModeAddressReachedDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, soundManager: SoundManager): CustomDialog {
        return buildPreformattedDialog(R.layout.dialog_destination_mode_address_reached, context, onClickListener, "destination_mode_address_reached_dialog", soundManager, SoundManager.Sound.NOTIFICATION)
    }

    fun buildDestinationModeAirportZoneDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, soundManager: SoundManager): CustomDialog {
        return buildPreformattedDialog(R.layout.dialog_destination_mode_airport_zone, context, onClickListener, "destination_mode_airport_zone_dialog", soundManager, SoundManager.Sound.NOTIFICATION)
    }

    fun buildToCheckDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, soundManager: SoundManager): CustomDialog {
        return buildPreformattedDialog(R.layout.dialog_to_check, context, onClickListener, "to_check_dialog", soundManager, SoundManager.Sound.FRAUDSTER_ALERT)
    }

    fun buildSimpleBoDialog(context: Context, content: String, onClickListener: (DialogUtils.DialogAction) -> Unit, soundManager: SoundManager): CustomDialog {
        // Shows caller-supplied content under the dialog_title_bo title and plays NOTIFICATION.
        return SimpleDialog(context, "bo_dialog", soundManager).apply {
            handle(R.string.dialog_title_bo, content, View.OnClickListener {
                doDialogAction(onClickListener, it)
            })
            handle(SoundManager.Sound.NOTIFICATION)
        }
    }

    fun buildRideWithoutCashConfirmationDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, onDismissListener: () -> Unit): CustomDialog {
        return buildYesNoDialog(R.string.dialog_title_ride_without_cash, R.string.dialog_message_ride_without_cash, context, onClickListener, "ride_without_cash_confirmation")
                .apply {
                    // Set on the returned dialog, so it fires on every dismissal, in addition to
                    // the click callback.
                    setOnDismissListener { onDismissListener() }
                }
    }

    fun buildFirstRiderDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit, soundManager: SoundManager): CustomDialog {
        return buildPreformattedDialog(R.layout.dialog_first_rider, context, onClickListener, "first_rider_dialog", soundManager, SoundManager.Sound.NOTIFICATION)
    }

    fun buildDriverReferralSubmittedDialog(context: Context, onClickListener: (DialogUtils.DialogAction) -> Unit): CustomDialog {
        return buildMandatoryPreformattedDialog(R.layout.dialog_driver_referral_submitted, context, onClickListener, "driver_referral_submitted_dialog")
    }

    fun buildDestinationModeNoRideDialog(context: Context, onClickListener: (DialogUtils.DialogAction)->Unit): CustomDialog {
        // The title here is also a message resource. No SoundManager is passed, so the dialog is
        // silent.
        return buildSimpleDialog(R.string.dialog_message_address_reached_no_ride,
                R.string.dialog_message_no_ride_destination_mode,
                context, onClickListener, "destination_mode_no_ride_dialog")
    }

    fun buildEnvConfirmationDialog(envName: String,
                                   context: Context,
                                   onClickListener: (DialogUtils.DialogAction)-> Unit): CustomDialog {
        // envName is inserted into the message's "environment" placeholder before the yes/no
        // dialog is built.
        return buildYesNoDialog(R.string.dialog_title_env_confirmation,
                context.localize(LocalizedText.StringText(R.string.dialog_message_env_confirmation,
                        mapOf("environment" to envName), null)),
                context,
                onClickListener,
                "env_confirmation_dialog")
    }

    fun buildNoPlayServicesDialog(context: Context, onClickListener: (DialogUtils.DialogAction) -> Unit, soundManager: SoundManager): CustomDialog {
        // The only mandatory preformatted dialog here that passes a SoundManager and a sound.
        return buildMandatoryPreformattedDialog(R.layout.dialog_no_play_services, context, onClickListener, "no_play_services_dialog",  soundManager, SoundManager.Sound.NOTIFICATION)
    }

    fun buildCarConfirmationDialog(context: Context,
                                   car: Car,
                                   onClickListener: (DialogAction) -> Unit,
                                   onDismissListener: () -> Unit): CustomDialog {
        // This dialog bypasses getActionById. Any click on a view other than good_button is
        // reported as CANCEL, never UNKNOWN. onDismissListener is registered as an
        // OnCancelListener, so it runs when the dialog is cancelled, for example by the back key,
        // and not on every dismiss().
        return CarConfirmationDialog(context,
                car,
                View.OnClickListener { onClickListener(if (it.id == R.id.good_button) DialogAction.OK else DialogAction.CANCEL) },
                DialogInterface.OnCancelListener { onDismissListener() })
    }
}
