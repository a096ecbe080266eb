/*
 * Runs a three-step migration onboarding screen inside a Swipr view holder. Presenter outputs are
 * drawn into the views, and user actions (button clicks, toggle changes, horizontal flings and
 * taps on links in the terms text) are pushed into the presenter's input relays. buildContentView
 * sends viewLoaded and builds both alert dialogs. Those dialogs are lateinit and assigned only
 * there, so any output that shows one depends on buildContentView having already run. Every output
 * subscription is added to the CompositeDisposable passed to bindOutputs.
 */
package com.melvania.driver.features.migration.onboarding.presentation

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.rx.relay
import com.melvania.design_system.button.CPButton
import com.melvania.design_system.button.LoadingButton
import com.melvania.driver.R
import com.melvania.driver.utility.dialog.LoadingDialog
import com.melvania.driver.utility.rx.bindToView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.localize
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlin.math.abs

class MigrationOnboardingViewHolder(container: ViewGroup) :
    SwiprViewHolder<ConstraintLayout, MigrationOnboardingPresenter, MigrationOnboardingInputs, MigrationOnboardingOutputs>(
        container,
        R.layout.layout_migration_onboarding_view
    ) {

    //region Properties
    private val closeOnboarding: AppCompatImageView by bindView(R.id.onboarding_close_button)
    private val infoOnboarding: AppCompatImageView by bindView(R.id.onboarding_info_button)

    /**
     * Step indicators: each content emission sets all three to the not-current drawable, then
     * marks exactly one as current.
     */
    private val firstOnboardingProgress: AppCompatImageView by bindView(R.id.progress_step_1)
    private val secondOnboardingProgress: AppCompatImageView by bindView(R.id.progress_step_2)
    private val thirdOnboardingProgress: AppCompatImageView by bindView(R.id.progress_step_3)

    private val illustrationOnboarding: AppCompatImageView by bindView(R.id.onboarding_illustration)
    private val onboardingNextButton: Button by bindView(R.id.onboarding_next_button)
    private val onboardingMigrateButton: LoadingButton by bindView(R.id.onboarding_migrate_button)

    private val onboardingTitle: TextView by bindView(R.id.onboarding_title)
    private val onboardingDescription: TextView by bindView(R.id.onboarding_description)
    private val acceptTac: SwitchCompat by bindView(R.id.accept_tac)
    private val tacDescription: TextView by bindView(R.id.accept_tac_description)

    private val viewContainer: ConstraintLayout by bindView(R.id.migration_view_container)
    /**
     * Created once with the holder's context and reused for every URL loading cycle.
     */
    private val loadingDialog = LoadingDialog(context, R.layout.loading_dialog)

    /**
     * Assigned in setupDialogError; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var errorDialog: AlertDialog
    /**
     * Informational dialog, assigned in setupDialogInformation and dismissed again when the view
     * detaches.
     */
    private lateinit var dialog: AlertDialog

    //endregion

    //region GestureTouch
    private val gestureEvent = object : GestureDetector.OnGestureListener {
        override fun onShowPress(e: MotionEvent?) {
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            return true
        }

        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // A fling is acted on only when both the start and end events are present; otherwise
            // nothing is emitted.
            e1?.let { start ->
                e2?.let { end ->
                    when {
                        // Only horizontal travel is measured; velocity and vertical movement are
                        // ignored. For example, start x 400 and end x 200 gives 200 > 150, and
                        // since end < start the next screen is requested. A 100 px fling emits
                        // nothing.
                        abs(end.x - start.x) > SWIPE_MIN_DISTANCE -> {
                            // Swiping to the right goes back, swiping to the left goes forward
                            if (end.x > start.x) {
                                inputs.requestPreviousScreen.onNext(Unit)
                            } else {
                                inputs.requestNextScreen.onNext(Unit)
                            }
                        }
                        else -> return true
                    }
                }
            }
            // The fling is reported as handled whether or not a screen change was requested.
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent?) {
        }
    }
    //endregion

    //region OnBindOutputs

    override fun bindOutputs(disposables: CompositeDisposable) {
        // Redraws the whole page for the current step from one content emission.
        outputs.onboardingContent
            .bindToView {
                // Clearing every indicator first keeps a previously current step from staying
                // highlighted.
                resetProgress()
                illustrationOnboarding.setImageResource(it.illustrationResource)
                onboardingNextButton.isVisible = it.nextButtonVisibility
                onboardingMigrateButton.isVisible = it.migrateButtonVisibility
                onboardingTitle.text = localize(context, it.title)
                onboardingDescription.text = localize(context, it.description)
                // The toggle appears only when terms are visible and not auto-accepted; in
                // auto-accept mode only the description text is shown.
                acceptTac.isVisible = it.tac.visible && !it.tac.autoAccept
                tacDescription.isVisible = it.tac.visible

                with(tacDescription) {
                    // The span text is rebuilt on every emission, so its click callbacks always
                    // match the current auto-accept mode.
                    text = getTermsAndConditionsText(it)
                    gravity = if (it.tac.autoAccept) Gravity.CENTER_HORIZONTAL else Gravity.LEFT
                    // Without LinkMovementMethod, taps on the ClickableSpans in this text would
                    // not reach their onClick.
                    movementMethod = LinkMovementMethod.getInstance()
                }

                when (it.step) {
                    OnboardingDisplayedStep.First -> firstOnboardingProgress.setImageResource(
                        R.drawable.ic_current_progress_step
                    )
                    OnboardingDisplayedStep.Second -> secondOnboardingProgress.setImageResource(
                        R.drawable.ic_current_progress_step
                    )
                    OnboardingDisplayedStep.Third -> thirdOnboardingProgress.setImageResource(
                        R.drawable.ic_current_progress_step
                    )
                }
            }.addTo(disposables)

        // Sets the migrate button's look and clickability; its enabled flag is driven separately
        // by migrateButtonState.
        outputs.migrateButtonInformation
            .bindToView {
                onboardingMigrateButton.btnBackground = it.background
                onboardingMigrateButton.title = localize(context, it.title)
                onboardingMigrateButton.titleView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        it.color
                    )
                )
                // Only isClickable follows the emitted flag here, while the State stream sets
                // isEnabled, so the two flags can hold different values.
                onboardingMigrateButton.isClickable = it.isEnabled
            }.addTo(disposables)

        outputs.migrateButtonState
            .bindToView {
                // While loading, both the button and the toggle are disabled, so acceptance cannot
                // change mid-request. Any other state enables both again.
                if (it == CPButton.State.LOADING) {
                    onboardingMigrateButton.isEnabled = false
                    acceptTac.isEnabled = false
                } else {
                    onboardingMigrateButton.isEnabled = true
                    acceptTac.isEnabled = true
                }
                onboardingMigrateButton.state = it
            }.addTo(disposables)

        outputs.displayErrorDialog
            .bindToView {
                // A false value is ignored; this stream never hides the dialog.
                if (it) {
                    dialog.show()
                }
            }
            .addTo(disposables)

        outputs.urlRequestLoadingDialog.bindToView {
            when (it) {
                UrlLoadingDialogState.Loading -> {
                    loadingDialog.show()
                }
                // Idle and Success are treated the same way: any loading dialog still showing is
                // closed.
                UrlLoadingDialogState.Success, UrlLoadingDialogState.Idle -> {
                    loadingDialog.dismiss()
                }
                UrlLoadingDialogState.Failure -> {
                    loadingDialog.dismiss()
                    // After a failed URL request, the non-cancelable error dialog is shown; its
                    // button emits closeClicked.
                    errorDialog.show()
                }
            }
        }.addTo(disposables)

        // Each relay forwards every view event into the matching presenter input.
        onboardingNextButton.clicks().relay(inputs.requestNextScreen).addTo(disposables)
        acceptTac.checkedChanges().relay(inputs.toggleTacStatus).addTo(disposables)
        closeOnboarding.clicks().relay(inputs.closeClicked).addTo(disposables)
        infoOnboarding.clicks().relay(inputs.infoClicked).addTo(disposables)

        // Installed on each bindOutputs call. The listener replaces any earlier one and is not
        // tied to the disposables.
        setFlingGesture()
    }

    //endregion

    //region SetupViews

    private fun resetProgress() {
        firstOnboardingProgress.setImageResource(R.drawable.ic_not_current_progress_step)
        secondOnboardingProgress.setImageResource(R.drawable.ic_not_current_progress_step)
        thirdOnboardingProgress.setImageResource(R.drawable.ic_not_current_progress_step)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setFlingGesture() {
        // The detector routes the container's touches to gestureEvent, where only onFling does any
        // work.
        val detector = GestureDetector(context, gestureEvent)
        viewContainer.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, touchEvent: MotionEvent): Boolean {
                detector.onTouchEvent(touchEvent)
                // Every touch on the container is consumed, regardless of what the detector
                // returns.
                return true
            }
        })
    }

    private fun setupDialogError() {
        // Error dialog: because it is not cancelable, its positive button (which emits
        // closeClicked) is the only way to close it.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.cpAlertDialog)
        builder.setTitle(localize(context, LocalizedText.StringText(R.string.cpi_global_tryagainlater_title)))
            .setPositiveButton(
                localize(context, LocalizedText.StringText(R.string.cpi_error_button)),
                { _, _ -> inputs.closeClicked.onNext(Unit) }
            )
            .setMessage(localize(context, LocalizedText.StringText(R.string.cpi_global_tryagainlater_msg)))
            .setCancelable(false)
        errorDialog = builder.create()
    }

    private fun setupDialogInformation() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.cpAlertDialog)
        // Uses the same title, message and button text as the error dialog, but its button only
        // dismisses it.
        builder.setTitle(localize(context, LocalizedText.StringText(R.string.cpi_global_tryagainlater_title)))
            .setPositiveButton(
                localize(context, LocalizedText.StringText(R.string.cpi_error_button)),
                { dialog, _ -> dialog.dismiss() }
            )
            .setMessage(localize(context, LocalizedText.StringText(R.string.cpi_global_tryagainlater_msg)))
            .setOnDismissListener { inputs.bannerDismissed.onNext(Unit) }

        dialog = builder.create()
    }

    override fun buildContentView() {
        // viewLoaded is sent before either dialog is built.
        inputs.viewLoaded.onNext(Unit)

        setupDialogInformation()
        setupDialogError()

        // A plain click listener, unlike the relays in bindOutputs.
        onboardingMigrateButton.setOnClickListener {
            inputs.migrateClicked.onNext(Unit)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        // Dismissing here also triggers the dismiss listener, which emits bannerDismissed.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
    //endregion

    //region AcceptTac

    private fun addSpan(
        builder: SpannableStringBuilder,
        onClick: () -> Unit,
        message: String,
        span: String
    ) {
        // Finds the first case-insensitive match of span in message. Because the builder holds
        // exactly message, the same indices apply to it. For example, message "Accept terms" with
        // span "terms" gives start 7 and end 12.
        val startTracPolicySpan = message.indexOf(span, 0, true)
        val endTracPolicySpan = startTracPolicySpan + span.length
        builder.setSpan(
            object : ClickableSpan() {
                // super is not called, so only the underline is applied and the default link
                // colour is not.
                override fun updateDrawState(paint: TextPaint) {
                    paint.isUnderlineText = true
                }

                override fun onClick(view: View) {
                    onClick.invoke()
                }
            },
            startTracPolicySpan,
            endTracPolicySpan,
            0
        )
    }

    private fun getTermsAndConditionsText(informations: OnboardingContentInformations): CharSequence {
        // Auto-accept shows a text with only a privacy-policy link; otherwise the text links to
        // both the terms and the privacy policy.
        return if (informations.tac.autoAccept) {
            buildNoGtcConditionsSpannable {
                inputs.privacyPoliciesClicked.onNext(Unit)
            }
        } else {
            buildConditionsSpannable(
                termsAndConditions = {
                    inputs.termsAndConditionsClicked.onNext(Unit)
                },
                privacyConditions = {
                    inputs.privacyPoliciesClicked.onNext(Unit)
                }
            )
        }
    }

    private fun buildNoGtcConditionsSpannable(privacyPoliciesClick: () -> Unit): Spannable {
        val messageForConditions =
            localize(context, LocalizedText.LiteralText(context.getString(R.string.step_03_toggle_no_gtc)))

        val builder = SpannableStringBuilder()
        builder.append(messageForConditions)

        val privacyPolicies =
            localize(context, LocalizedText.LiteralText(context.getString(R.string.step_03_toggle_policies)))

        addSpan(builder, privacyPoliciesClick, messageForConditions, privacyPolicies)

        // valueOf copies the builder's text along with its spans into an immutable-text Spannable.
        return SpannableString.valueOf(builder)
    }

    private fun buildConditionsSpannable(
        termsAndConditions: () -> Unit,
        privacyConditions: () -> Unit
    ): Spannable {
        val messageForConditions =
            localize(context, LocalizedText.LiteralText(context.getString(R.string.step_03_toggle)))

        val builder = SpannableStringBuilder()
        builder.append(messageForConditions)

        val termsAndCondition =
            localize(context, LocalizedText.LiteralText(context.getString(R.string.step_03_toggle_terms)))
        // Both link phrases are searched for in the same localized message, each finding its first
        // match.
        addSpan(builder, termsAndConditions, messageForConditions, termsAndCondition)

        val privacyPolicies =
            localize(context, LocalizedText.LiteralText(context.getString(R.string.step_03_toggle_policies)))

        addSpan(builder, privacyConditions, messageForConditions, privacyPolicies)

        return SpannableString.valueOf(builder)
    }

    //endregion

    companion object {
        /**
         * Compared against MotionEvent x coordinates, which are in pixels.
         */
        private const val SWIPE_MIN_DISTANCE = 150
    }
}
