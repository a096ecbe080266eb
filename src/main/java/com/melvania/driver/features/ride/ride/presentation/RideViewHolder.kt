/*
 * Renders the driver's ride screen as a SwiprViewHolder around a CoordinatorLayout: a swipe button
 * for the next step, a bottom-sheet drawer with a RecyclerView, a navigation button, a waiting
 * timer or badge, and several FancyDialogs. User gestures are pushed into the presenter's `inputs`
 * subjects, and the presenter's `outputs` streams are bound back onto the views in bindOutputs,
 * with every subscription added to the given CompositeDisposable. buildContentView prepares the
 * constraint sets, dialogs and listeners that those bindings later use, and it reads
 * `outputs.navigationButtonIcon`, so outputs must already be available there. Many taps and drawer
 * state changes are also reported to TrackingManager, and onViewDetachedFromWindow closes all the
 * dialogs.
 */
package com.melvania.driver.features.ride.ride.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.torvelix.logging.debug
import app.rx.relay
import com.melvania.design_system.button.CPButton
import com.melvania.design_system.button.NavigationButton
import com.melvania.design_system.button.SwipeButton
import com.melvania.design_system.custom.Kronos
import com.melvania.design_system.dialog.FancyDialog
import com.melvania.driver.R
import com.melvania.driver.core.model.humanizeAddress
import com.melvania.driver.features.ride.home.MapManager
import com.melvania.driver.features.ride.ride.domain.CallRider
import com.melvania.driver.features.ride.ride.domain.CallRiderContent
import com.melvania.driver.features.ride.ride.domain.DisplayCancelRide
import com.melvania.driver.features.ride.ride.domain.RideIn
import com.melvania.driver.features.ride.ride.domain.RideOut
import com.melvania.driver.features.ride.ride.domain.ToggleDrawer
import com.melvania.driver.features.ride.ride.presentation.WaitingTransition.BEFORE_AND_AFTER_WAITING_TRANSITION
import com.melvania.driver.features.ride.ride.presentation.WaitingTransition.FROM_FREE_TIMER_TO_WAITING_BADGE_TRANSITION
import com.melvania.driver.features.ride.ride.presentation.WaitingTransition.FROM_NO_WAITING_TO_WAITING_TRANSITION
import com.melvania.driver.features.ride.ride.presentation.WaitingTransition.FROM_WAITING_TO_NO_WAITING_TRANSITION
import com.melvania.driver.utility.DateFormatUtils
import com.melvania.driver.utility.onEndOrCanceled
import com.melvania.driver.utility.kotlinx.toVisibleIfFalse
import com.melvania.driver.utility.rx.bindToView
import com.melvania.driver.utility.tracking.AboveDrawerTappedEvent
import com.melvania.driver.utility.tracking.CancelCallTappedEvent
import com.melvania.driver.utility.tracking.CountdownTappedEvent
import com.melvania.driver.utility.tracking.DrawerClosedEvent
import com.melvania.driver.utility.tracking.DrawerDraggedEvent
import com.melvania.driver.utility.tracking.DrawerOpenedEvent
import com.melvania.driver.utility.tracking.DrawerTappedEvent
import com.melvania.driver.utility.tracking.RideInRideDialogTappedEvent
import com.melvania.driver.utility.tracking.SwipeUncompletedEvent
import com.melvania.driver.utility.tracking.TooltipTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.jakewharton.rxbinding3.view.clicks
import com.torvelix.bottomsheetbehaviorwrapper.BottomSheetBehaviorWrapper
import com.torvelix.kooltip.Kooltip
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import com.torvelix.translations.localize
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class RideViewHolder(
    parent: ViewGroup,
    private val mapEvents: MapManager.Events,
    val trackingManager: TrackingManager
) : SwiprViewHolder<CoordinatorLayout, RidePresenter, RideIn, RideOut>(
        parent,
        R.layout.view_ride
    ) {

    private val nextStepSwipeButton by bindView<SwipeButton>(R.id.ride__btn_next_step)
    private val rideContainer by bindView<ConstraintLayout>(R.id.ride__container)
    private val drawerContentList by bindView<RecyclerView>(R.id.ride__drawer__rv)
    private val recenterOnMap by bindView<AppCompatImageButton>(R.id.ride__map__recenter_on_map_btn)
    private val navigationButton by bindView<NavigationButton>(R.id.ride__navigation_btn)
    private val waitingTimer by bindView<Kronos>(R.id.ride__kronos)
    private val waitingBadge by bindView<TextView>(R.id.ride__waiting_badge)
    private val rideInRideInfo by bindView<View>(R.id.ride__in_ride_info)
    private val rideInRideDestination by bindView<TextView>(R.id.ride__in_ride_destination)
    /**
     * The bottom-sheet view is looked up directly from contentView when the holder is constructed,
     * so the layout must already hold R.id.ride_bottom_sheet at that point.
     */
    private val bottomSheet = BottomSheetBehaviorWrapper<ConstraintLayout>(
        contentView.findViewById(
            R.id.ride_bottom_sheet
        )
    )
    internal val drawerSwipeKooltip by bindView<Kooltip>(R.id.ride__kooltip)
    /**
     * Filled in buildContentView; the drawerMaxHeight binding chooses between this unchanged copy
     * of the layout and the small-drawer copy below it.
     */
    private val constraintSetDefault = ConstraintSet()
    private val constraintSetSmallDrawer = ConstraintSet()
    /**
     * Replaced by a fresh dialog each time toggleSwitchToVariableRideDialog shows one, and set to
     * null when it is hidden.
     */
    private var switchToVariableRideConfirmationDialog: FancyDialog? = null
    private var rideErrorDialog: FancyDialog? = null
    private val adapter = RideDrawerAdapter()
    /**
     * The primary action sends the confirmation, while the cancel listener sends the refusal.
     */
    private val callConfirmationDialog = FancyDialog(context).apply {
        setTitle(R.string.call_the_client)
        setPrimaryButtonText(R.string.ok)
        setOnCancelListener {
            inputs.refuseCustomerCall.onNext(Unit)
        }
        setPrimaryAction {
            inputs.confirmCustomerCall.onNext(Unit)
        }
    }
    /**
     * One instance is reused for every waypoint instruction; the waypointInstruction binding fills
     * in its title, description and label before each show.
     */
    private val waypointInstructionDialog = FancyDialog(context).apply {
        setPrimaryButtonText(R.string.ok)
        inflateStub(R.layout.waypoint_instruction_dialog_stub)
        setPrimaryAction {
            dismiss()
        }
    }
    /**
     * Built lazily on first use; because onViewDetachedFromWindow calls dismiss on it, a detach
     * also builds it even if it was never shown.
     */
    private val waitIsOverDialog: FancyDialog by lazy {
        FancyDialog(context).apply {
            setTitle(R.string.dialog_waiting_time_over_title)
            setDescription(R.string.dialog_waiting_time_over_description)
            setPrimaryButtonText(R.string.call)
            setSecondaryButtonText(R.string.cancel_ride)
            // The primary action asks to call the rider, and the secondary one opens the cancel-ride flow.
            // Both close the dialog.
            setPrimaryAction {
                inputs.drawerViewActions.onNext(CallRider)
                dismiss()
            }
            setSecondaryAction {
                inputs.drawerViewActions.onNext(DisplayCancelRide)
                dismiss()
            }
            setOnDismissListener { dismiss() }
        }
    }

    /**
     * Only fills in content; which of the timer or badge is visible is decided separately by
     * updateWaitingStepVisibility, so content can arrive for a hidden view. NoContent leaves
     * whatever was shown last.
     */
    private fun updateWaitingStepContent(content: WaitingStepContent) {
        when (content) {
            is WaitingStepContent.Countdown -> {
                with(content) {
                    waitingTimer.setContent(
                        progress = progress,
                        mainContent = DateFormatUtils.formatInMinSec(mainContent),
                        subContent = subContent.localize(context),
                        colorId = colorRes
                    )
                }
            }
            is WaitingStepContent.Badge -> waitingBadge.text = content.content.localize(context)
            WaitingStepContent.NoContent -> {
                // Nothing to display
            }
        }
    }

    /**
     * FROM_NO_WAITING_TO_WAITING swaps the badge for the timer, two other transitions swap the
     * timer for the badge, and BEFORE_AND_AFTER jumps straight to the badge with no animation. Any
     * other value leaves visibility as it is.
     */
    private fun updateWaitingStepVisibility(transition: WaitingTransition) {
        when (transition) {
            FROM_NO_WAITING_TO_WAITING_TRANSITION -> fadeOutFadeIn(waitingBadge, waitingTimer)
            FROM_WAITING_TO_NO_WAITING_TRANSITION, FROM_FREE_TIMER_TO_WAITING_BADGE_TRANSITION -> fadeOutFadeIn(waitingTimer, waitingBadge)
            BEFORE_AND_AFTER_WAITING_TRANSITION -> {
                waitingTimer.visibility = View.GONE
                waitingBadge.visibility = View.VISIBLE
            }
            else -> {
                // NO OP
            }
        }
    }

    /**
     * The two fades run one after the other: the second starts inside the first one's
     * end-or-cancel callback, so the views never show at the same time. For example, with the
     * badge visible at alpha 1 and the timer gone, the badge fades to 0 and becomes GONE, then the
     * timer is made visible at alpha 0 and fades to 1.
     */
    private fun fadeOutFadeIn(viewToHide: View, viewToShow: View) {
        // Already in the final state
        if (viewToHide.visibility == View.GONE && viewToShow.visibility == View.VISIBLE) return
        viewToHide
            .animate()
            .alpha(0F)
            .onEndOrCanceled {
                viewToHide.visibility = View.GONE
                viewToShow.alpha = 0F
                viewToShow.visibility = View.VISIBLE
                viewToShow.animate()
                    .alpha(1F)
                    .onEndOrCanceled {
                        // Forcing alpha and visibility here also covers a cancelled fade-in, so
                        // the shown view does not stay part-transparent.
                        viewToShow.alpha = 1F
                        viewToShow.visibility = View.VISIBLE
                    }
                    .start()
            }
            .start()
    }

    /**
     * Input listeners are bound first, then the drawer and waiting outputs, then the remaining
     * outputs; all subscriptions go into the same disposables.
     */
    override fun bindOutputs(disposables: CompositeDisposable) {
        // Listeners
        bindInputs(disposables)

        // In drawer
        bindDrawerOutputs(disposables)
        // Waiting
        bindWaitingOutputs(disposables)

        // Navigation button
        disposables += bindToView(
            outputs.startAutoNavigation
        ) { shouldStartAutoNavigation ->
            if (shouldStartAutoNavigation) {
                navigationButton.startProgress()
            } else {
                // A false value stops the automatic navigation progress with cancel(false), so it
                // is only stopped and not started again.
                navigationButton.cancel(false)
            }
        }

        // Navigation button visibility
        disposables += outputs.navigationButtonVisible
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { shouldDisplayNavigation ->
                val visibility = navigationButton.visibility
                // Visibility is written only when it differs from the wanted value. INVISIBLE
                // counts as not visible, so a true value makes such a button VISIBLE.
                if ((visibility == View.VISIBLE) != shouldDisplayNavigation) {
                    navigationButton.visibility = if (shouldDisplayNavigation) View.VISIBLE else View.GONE
                }
            }

        disposables += bindToView(outputs.showSwitchToVariableRideConfirmation) { shouldShow ->
            toggleSwitchToVariableRideDialog(shouldShow)
        }

        // Each error message reuses the single error dialog: rideErrorDialog dismisses it and
        // shows it again with the new localized text.
        disposables += outputs.rideApiErrorMessage
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                rideErrorDialog(it.localize(context))
            }

        disposables += bindToView(outputs.showCallCustomerConfirmation) {
            when (it) {
                // Idle closes the confirmation, and Display sets its localized description before
                // showing it, so repeated Display values reuse the same dialog.
                CallRiderContent.Idle -> callConfirmationDialog.dismiss()
                is CallRiderContent.Display -> {
                    callConfirmationDialog.apply {
                        setDescription(it.description.localize(context))
                        show()
                    }
                }
            }
        }

        // The click listener only sends a tracking event. The destination text is updated only
        // when a value is present, so the last address stays in the hidden view.
        disposables += bindToView(outputs.nextRideInfo) {
            rideInRideInfo.visibility = if (it.isPresent) View.VISIBLE else View.GONE
            if (it.isPresent) {
                rideInRideInfo.setOnClickListener { trackingManager.event(RideInRideDialogTappedEvent) }
            } else {
                rideInRideInfo.setOnClickListener(null)
            }
            it.ifPresent {
                rideInRideDestination.text = it.humanizeAddress()
            }
        }

        disposables += bindToView(outputs.waypointInstruction) {
            if (it.isPresent) {
                val content = it.get()
                waypointInstructionDialog.apply {
                    setTitle(content.title)
                    // A null description is shown as an empty string rather than being skipped.
                    setDescription(content.description ?: "")
                    // The label lives in the inflated waypoint stub, so it is looked up on the
                    // dialog and not on the holder's views.
                    findViewById<TextView>(R.id.wayPointfirstLabel).text =
                        content.firstLabelContent.localize(context)
                    show()
                }
            } else {
                waypointInstructionDialog.dismiss()
            }
        }
    }

    private fun bindInputs(disposable: CompositeDisposable) {
        // Switch button
        disposable += nextStepSwipeButton.clicks().subscribe { inputs.nextStepClicked.onNext(Unit) }
        // Recenter button
        disposable += recenterOnMap.clicks().subscribe { inputs.recenterOnMap.onNext(Unit) }

        // Bottom sheet height
        disposable += bottomSheet.rx.height
            .subscribe { height ->
                if (drawerSwipeKooltip.visibility == View.VISIBLE) inputs.bottomSheetDragged.onNext(height)
            }

        // Drawer
        disposable += relay(
            adapter.viewActions
                .doOnNext {
                    // The adapter's view actions and inputs.drawerViewActions are both passed to
                    // relay. ToggleDrawer actions are also tracked and open or close the sheet
                    // here in doOnNext, and other actions pass through untouched.
                    when (it) {
                        is ToggleDrawer -> {
                            trackingManager.event(DrawerTappedEvent)
                            toggleDrawer()
                        }
                    }
                },
            inputs.drawerViewActions
        )

        // Map
        disposable += mapEvents.onMapClick.subscribe {
            // Tapping the map only collapses a fully expanded drawer; other sheet states ignore
            // the tap.
            if (bottomSheet.state == STATE_EXPANDED) {
                trackingManager.event(AboveDrawerTappedEvent)
                bottomSheet.collapse()
            }
        }

        // Drawer opening/closure
        disposable += bottomSheet.Rx().state
            .subscribe {
                // Only the collapsed, expanded and dragging states are tracked, and settling or
                // other states send nothing.
                when (it) {
                    STATE_COLLAPSED -> trackingManager.event(DrawerClosedEvent)
                    STATE_EXPANDED -> trackingManager.event(DrawerOpenedEvent)
                    STATE_DRAGGING -> trackingManager.event(DrawerDraggedEvent)
                }
            }
    }

    private fun bindDrawerOutputs(disposable: CompositeDisposable) {
        // Switch button
        disposable += bindToView(
            outputs.swipeButtonContent
        ) { (content, backgroundColor) ->
            nextStepSwipeButton.title = content.localize(context)
            nextStepSwipeButton.btnBackground = backgroundColor
        }
        // Drawer max height
        disposable += bindToView(outputs.drawerMaxHeight) { height ->
            TransitionManager.beginDelayedTransition(rideContainer)
            // Only RideDrawerHeight.DEFAULT restores the original constraints; any other value
            // applies the small-drawer set, whose button sits below the drawer guideline.
            if (height == RideDrawerHeight.DEFAULT) {
                constraintSetDefault.applyTo(rideContainer)
            } else {
                constraintSetSmallDrawer.applyTo(rideContainer)
                // The ride step's small drawer: the waiting step's timer and badge go with that step.
                waitingTimer.visibility = View.GONE
                waitingBadge.visibility = View.GONE
            }
        }

        // Drawer content
        disposable += bindToView(outputs.drawerContent) {
            adapter.setNewRideContents(it)
        }

        // Drawer loading
        disposable += bindToView(outputs.drawerIsLoading) { isLoading ->
            if (isLoading) {
                // While loading, the drawer cannot be scrolled or dragged and is pulled back to
                // collapsed, and the swipe button shows its loading state until a false value
                // restores both.
                drawerContentList.isNestedScrollingEnabled = false
                bottomSheet.isDraggable = false
                if (bottomSheet.state != STATE_COLLAPSED) bottomSheet.collapse()
                nextStepSwipeButton.state = CPButton.State.LOADING
            } else {
                drawerContentList.isNestedScrollingEnabled = true
                bottomSheet.isDraggable = true
                nextStepSwipeButton.state = CPButton.State.DEFAULT
            }
        }

        // Tooltip
        disposable += bindToView(outputs.showDrawerTooltip) { shouldShow ->
            drawerSwipeKooltip.visibility = shouldShow.toVisibleIfFalse()
            if (!shouldShow) {
                drawerSwipeKooltip.setOnClickListener {
                    trackingManager.event(TooltipTappedEvent)
                }
            } else {
                drawerSwipeKooltip.setOnClickListener(null)
            }
        }
    }

    private fun bindWaitingOutputs(disposable: CompositeDisposable) {
        disposable += bindToView(outputs.waitingStepContent) {
            updateWaitingStepContent(it)
        }

        disposable += bindToView(outputs.waitingStepVisibility) {
            updateWaitingStepVisibility(it)
        }

        disposable += bindToView(outputs.showWaitIsOverDialog) { shouldShow ->
            if (shouldShow) {
                // Showing or dismissing here goes through the lazy property, so the first value
                // creates the dialog.
                waitIsOverDialog.show()
            } else {
                waitIsOverDialog.dismiss()
            }
        }
    }

    override fun buildContentView() {
        debug { "Ride view build content view" }
        // The default set is a copy of the layout's constraints as inflated, taken before any
        // small-drawer change is applied.
        with(constraintSetDefault) {
            clone(rideContainer)
        }
        with(constraintSetSmallDrawer) {
            clone(rideContainer)
            // The small-drawer variant differs only in tying the top of the button container to
            // the bottom of the drawer guideline.
            connect(
                R.id.ride__ll__button,
                ConstraintSet.TOP,
                R.id.ride__guideline_more_drawer,
                ConstraintSet.BOTTOM
            )
        }
        // The peek height is the collapsed drawer height and comes from a dimension resource.
        bottomSheet.peekHeight =
            context.resources.getDimensionPixelSize(R.dimen.cp_ride_bottom_sheet_peek_height)

        drawerContentList.adapter = adapter

        // Dialog switch mode extension
        switchToVariableRideConfirmationDialog = FancyDialog(context).apply {
            setTitle(R.string.variable_ride_switch_request)
            setPrimaryButtonText(R.string.String_save_changes)
            setSecondaryButtonText(R.string.cancel)
            setSecondaryAction {
                dismiss()
            }
            setPrimaryAction {
                inputs.confirmSwitchToVariableRide.onNext(Unit)
            }
            setOnDismissListener {
                this.dismiss()
                inputs.refuseSwitchToVariableRide.onNext(Unit)
            }
        }
        // Dialog rideError
        rideErrorDialog = FancyDialog(context).apply {
            setTitle(R.string.ride_screen_error_title)
            setPrimaryButtonText(R.string.ok)
            setPrimaryAction { dismiss() }
            setOnDismissListener { dismiss() }
        }

        // Navigation button
        navigationButton.onSelected = { navigationButtonType ->
            inputs.startNavigationClicked.onNext(navigationButtonType)
        }
        navigationButton.onCancel = { shouldCancel ->
            inputs.disableNavigationAutoClicked.onNext(shouldCancel)
        }
        // The icon is read once here and is not updated by later outputs.
        navigationButton.appIcon.setImageDrawable(outputs.navigationButtonIcon)

        // The tooltip is anchored to the drawer list; the showDrawerTooltip binding then controls
        // whether it can be seen.
        drawerSwipeKooltip.show(Kooltip.Placement.Default, drawerContentList)

        waitingTimer.setOnClickListener {
            trackingManager.event(CountdownTappedEvent)
        }

        nextStepSwipeButton.onSwipeUncompleted = {
            trackingManager.event(SwipeUncompletedEvent)
        }
    }

    /**
     * The current dialog is always dismissed first, so at most one confirmation is kept. Because
     * the dismiss listener sends refuseSwitchToVariableRide, every dismissal sends a refusal,
     * including ones made from here or on detach.
     */
    private fun toggleSwitchToVariableRideDialog(shouldDisplay: Boolean) {
        switchToVariableRideConfirmationDialog?.dismiss()
        if (!shouldDisplay) {
            switchToVariableRideConfirmationDialog = null
        } else {
            FancyDialog(context).apply {
                setTitle(R.string.variable_ride_switch_request)
                setPrimaryButtonText(R.string.String_save_changes)
                setSecondaryButtonText(R.string.cancel)
                setSecondaryAction {
                    // The secondary button and a cancel both send CancelCallTappedEvent; the
                    // primary action sends the confirmation without closing the dialog.
                    trackingManager.event(CancelCallTappedEvent)
                    dismiss()
                }
                setPrimaryAction {
                    inputs.confirmSwitchToVariableRide.onNext(Unit)
                }
                setOnDismissListener {
                    // The identity check stops a dialog that is being replaced from clearing the
                    // field when the new dialog has already been stored there.
                    if (switchToVariableRideConfirmationDialog === this) {
                        switchToVariableRideConfirmationDialog = null
                    }
                    inputs.refuseSwitchToVariableRide.onNext(Unit)
                }
                setOnCancelListener {
                    trackingManager.event(CancelCallTappedEvent)
                }
                show()
            }.also { switchToVariableRideConfirmationDialog = it }
        }
    }

    /**
     * The dialog is dismissed before it is shown again with the new message; if the field is null,
     * nothing is shown.
     */
    private fun rideErrorDialog(message: String) {
        hideRideErrorDialog(false)
        rideErrorDialog?.apply {
            setDescription(message)
            show()
        }
    }

    /**
     * A true argument also drops the dialog, which only onViewDetachedFromWindow requests.
     */
    private fun hideRideErrorDialog(delete: Boolean) {
        rideErrorDialog?.dismiss()
        if (delete) {
            rideErrorDialog = null
        }
    }

    /**
     * Only a fully collapsed or fully expanded sheet is toggled; during dragging or settling the
     * tap does nothing.
     */
    private fun toggleDrawer() {
        when {
            bottomSheet.state == STATE_COLLAPSED -> bottomSheet.expand()
            bottomSheet.state == STATE_EXPANDED -> bottomSheet.collapse()
        }
    }

    /**
     * Closes every dialog this holder owns when its view leaves the window; hiding the switch
     * dialog this way still sends refuseSwitchToVariableRide.
     */
    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        toggleSwitchToVariableRideDialog(false)
        hideRideErrorDialog(true)
        waypointInstructionDialog.dismiss()
        waitIsOverDialog.dismiss()
    }
}
