/*
 * Turns each ride state emitted by the interactor into the observable view properties the ride
 * screen binds to: swipe button, drawer items and height, waiting countdowns and badges, error
 * messages, dialogs and the waypoint popup. Most properties are plain maps over
 * rideInteractor.state, so they recompute on every emission; a few add filter or
 * distinctUntilChanged so they fire only on particular changes. The init block subscribes for side
 * effects: it forwards zoom requests to the map actions, redraws map markers when the next
 * waypoint changes, and sends screen-tracking events. Those subscriptions are kept in the
 * inherited disposables. Private builders produce the drawer lists and waiting countdowns, working
 * in seconds derived from the waiting model's fields.
 */
package com.melvania.driver.features.ride.ride.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import com.melvania.core.optional.Optional
import com.melvania.driver.R
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.Location
import com.melvania.driver.core.model.RichState
import com.melvania.driver.core.model.humanize
import com.melvania.driver.core.model.humanizeAddress
import com.melvania.driver.features.ride.home.MapManager
import com.melvania.driver.features.ride.home.MapMarker
import com.melvania.driver.features.ride.ride.data.RideApiError
import com.melvania.driver.features.ride.ride.domain.BeforeBookingWaiting
import com.melvania.driver.features.ride.ride.domain.BeforeWaiting
import com.melvania.driver.features.ride.ride.domain.CallRider
import com.melvania.driver.features.ride.ride.domain.CallRiderContent
import com.melvania.driver.features.ride.ride.domain.DisplayCancelRide
import com.melvania.driver.features.ride.ride.domain.DisplayRideDetails
import com.melvania.driver.features.ride.ride.domain.NoWaiting
import com.melvania.driver.features.ride.ride.domain.RideFlowStep
import com.melvania.driver.features.ride.ride.domain.RideInteractor
import com.melvania.driver.features.ride.ride.domain.RideOut
import com.melvania.driver.features.ride.ride.domain.RideRequestState
import com.melvania.driver.features.ride.ride.domain.SearchNewWaypointAddress
import com.melvania.driver.features.ride.ride.domain.SwitchToVariableRide
import com.melvania.driver.features.ride.ride.domain.ToggleDrawer
import com.melvania.driver.features.ride.ride.domain.Waiting
import com.melvania.driver.features.ride.ride.domain.WaitingIsOver
import com.melvania.driver.gps.ExternalGPS
import com.melvania.driver.utility.dpToPixel
import com.melvania.driver.utility.milliToSeconds
import com.melvania.driver.utility.minToSeconds
import com.melvania.driver.utility.secondesToMilli
import com.melvania.driver.utility.rx.pairWithPrevious
import com.melvania.driver.utility.tracking.MeetupScreen
import com.melvania.driver.utility.tracking.RideInRideScreen
import com.melvania.driver.utility.tracking.RideScreen
import com.melvania.driver.utility.tracking.TrackingManager
import com.melvania.driver.utility.tracking.UnauthorizedSwitchToFlexibleRideEvent
import com.melvania.driver.utility.tracking.WaitScreen
import com.torvelix.swipr.Presenter
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.LocalizedText.LiteralText
import com.torvelix.translations.LocalizedText.PluralText
import com.torvelix.translations.LocalizedText.StringText
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.Date

/**
 * Constructor parameters without val are used only while the properties and the init block are
 * initialized. Only actions and context are kept, because map drawing needs them later.
 */
class RidePresenter(
        rideInteractor: RideInteractor,
        private val actions: MapManager.Actions,
        scheduler: Scheduler,
        private val context: Context,
        externalGPS: ExternalGPS,
        trackingManager: TrackingManager
) : Presenter(),
        RideOut {

    /**
     * Read once at construction and never reassigned, so the icon stays fixed for the presenter's
     * lifetime.
     */
    override val navigationButtonIcon: Drawable = externalGPS.nativeIcon

    /**
     * Every state maps to a value, so the stream emits Idle again as soon as isCallingRider
     * clears. Display carries the phone number substituted into the popup title.
     */
    override val showCallCustomerConfirmation: Observable<CallRiderContent> = rideInteractor.state
            .map {
                if (it.isCallingRider) {
                    // Requires a passenger phone whenever the confirmation is requested; without
                    // one the confirmation stays idle.
                    val number = it.richState?.currentRide?.passenger?.phone
                    if (number != null) {
                        CallRiderContent.Display(
                                StringText(R.string.popup_call_customer_title, mapOf("phone" to number))
                        )
                    } else {
                        CallRiderContent.Idle
                    }
                } else {
                    CallRiderContent.Idle
                }
            }
    /**
     * Not deduplicated, so every state change re-emits the current opened flag, even when it is
     * unchanged.
     */
    override val showSwitchToVariableRideConfirmation: Observable<Boolean> =
            rideInteractor.state
                    .map { it.switchToVariableRideState.isOpened }

    /**
     * The when is an exhaustive expression over RideFlowStep, so adding a step will not compile
     * until it is mapped here. Only RIDE switches the icon to the U-turn arrow.
     */
    override val swipeButtonContent: Observable<Pair<StringText, Int>> = rideInteractor.state
            .map {
                when (it.rideFlowStep) {
                    RideFlowStep.MEETUP -> Pair(
                            StringText(R.string.picking_up),
                            R.drawable.swipr_arrow
                    )
                    RideFlowStep.WAITING -> Pair(
                            StringText(R.string.swipe_button_waiting),
                            R.drawable.swipr_arrow
                    )
                    RideFlowStep.RIDE -> Pair(
                            StringText(R.string.swipe_button_in_ride),
                            R.drawable.arrow_uturn
                    )
                }
            }

    /**
     * The type is inferred as an Observable of RideDrawerHeight. The drawer is capped smaller once
     * the passenger is on board.
     */
    override val drawerMaxHeight = rideInteractor.state
            .map {
                when (it.rideFlowStep) {
                    RideFlowStep.MEETUP, RideFlowStep.WAITING -> RideDrawerHeight.DEFAULT
                    RideFlowStep.RIDE -> RideDrawerHeight.SMALL
                }
            }

    /**
     * A fresh list is built on every emission. Only the RIDE list takes variableRideDestination,
     * because only that step shows where the ride is heading.
     */
    override val drawerContent: Observable<List<RideDrawerItem>> = rideInteractor.state
            .map {
                when (it.rideFlowStep) {
                    RideFlowStep.MEETUP -> buildMeetUpList(it.richState)
                    RideFlowStep.WAITING -> buildWaitingList(it.richState)
                    RideFlowStep.RIDE -> buildRideList(it.richState, it.variableRideDestination)
                }
            }

    /**
     * Only Loading counts as loading. Failure and every other request state emit false.
     */
    override val drawerIsLoading: Observable<Boolean> =
            rideInteractor.state.map { it.requestState == RideRequestState.Loading }

    /**
     * Auto-navigation starts only while the button is also visible, never on the flag alone, and
     * once per change: other ride state changes do not start the countdown again.
     */
    override val startAutoNavigation: Observable<Boolean> =
            rideInteractor.state.map { it.navigationButton.isAutoOpenEnabled && it.navigationButton.isVisible }
                    .distinctUntilChanged()

    override val navigationButtonVisible: Observable<Boolean> =
            rideInteractor.state.map { it.navigationButton.isVisible }

    /**
     * Comparing only requestState means the message is emitted once when the request enters
     * Failure, not again while other fields change during the same failure. The tracking event is
     * sent from inside map, so it runs once for each subscriber that receives the failure.
     */
    override val rideApiErrorMessage: Observable<LocalizedText> =
            rideInteractor
                    .state
                    .distinctUntilChanged { oldState, newState ->
                        oldState.requestState == newState.requestState
                    }
                    .filter {
                        it.requestState is RideRequestState.Failure
                    }
                    .map {
                        // The cast relies on the filter above letting only Failure states through.
                        val error = (it.requestState as RideRequestState.Failure).error
                        when (error) {
                            is RideApiError.RiderPaymentFailed -> {
                                trackingManager.event(UnauthorizedSwitchToFlexibleRideEvent)
                                StringText(R.string.unauthorized_switch_to_flexible_ride_payment_failed)
                            }
                            is RideApiError.CompanyRestrictedVariableRide -> StringText(R.string.unauthorized_switch_to_flexible_ride_company_restriction)
                            is RideApiError.RideInRideSwitchVariableUnavailable -> StringText(R.string.error_switch_to_flex_unavailable)
                            is RideApiError.AlreadyInVariableRide -> StringText(R.string.unauthorized_switch_to_flexible_ride_already_in)
                            RideApiError.RideEndTooSoon -> StringText(R.string.drive_end_error_ride_long_enough)
                            // The pickup address of the current ride is substituted into the popup
                            // text, with an empty address when the ride or its address is missing.
                            RideApiError.DriverTooFarToWait -> StringText(R.string.too_far_to_wait_popup_text, mapOf("address" to (it.richState?.currentRide?.from?.address?.humanize() ?: "")), null)
                            else -> StringText(R.string.error_api)
                        }
                    }

    /**
     * Pairs each state with the one before it, seeded with initialState so the first emission has
     * a predecessor. Only pairs whose newer state is in the WAITING step go on, reduced to their
     * waitingTimeInfos. The branches below treat first as the earlier value and second as the
     * newer one.
     */
    override val waitingStepVisibility = rideInteractor.state.pairWithPrevious(rideInteractor.initialState)
            .filter { it.second.rideFlowStep == RideFlowStep.WAITING }
            .map { Pair(it.first.waitingTimeInfos, it.second.waitingTimeInfos) }
            .filter { it.second !is Waiting || (it.second as Waiting).time >= 3 }
            .map {
                // The first matching branch wins, so the order matters. WaitingIsOver coming from
                // Waiting is caught by the branch above the generic WaitingIsOver branch. Example:
                // with startPaidWaiting.minToSeconds() equal to 180, a Waiting at time 180 gives
                // FROM_FREE_TIMER_TO_WAITING_BADGE_TRANSITION. At time 183 it falls through to
                // FROM_NO_WAITING_TO_WAITING_TRANSITION.
                when {
                    it.first == BeforeWaiting && it.second == BeforeWaiting -> WaitingTransition.BEFORE_AND_AFTER_WAITING_TRANSITION
                    it.first is Waiting && it.second == WaitingIsOver -> WaitingTransition.FROM_WAITING_TO_NO_WAITING_TRANSITION
                    it.second == WaitingIsOver -> WaitingTransition.BEFORE_AND_AFTER_WAITING_TRANSITION
                    it.first is BeforeBookingWaiting && it.second == BeforeWaiting -> WaitingTransition.FROM_WAITING_TO_NO_WAITING_TRANSITION
                    it.first == BeforeWaiting && it.second is BeforeBookingWaiting -> WaitingTransition.FROM_NO_WAITING_TO_WAITING_TRANSITION
                    it.second is Waiting -> {
                        val newWaitingTimeInfos = it.second as Waiting

                        if (shouldDisplayPaidWaitingBadge(newWaitingTimeInfos)) {
                            WaitingTransition.FROM_FREE_TIMER_TO_WAITING_BADGE_TRANSITION
                        } else {
                            WaitingTransition.FROM_NO_WAITING_TO_WAITING_TRANSITION
                        }
                    }
                    else -> WaitingTransition.NO_TRANSITION
                }
            }

    /**
     * Emits only during the WAITING step. The when covers every waitingTimeInfos case, so each
     * emission yields a countdown, a badge or NoContent.
     */
    override val waitingStepContent = rideInteractor.state
            .filter { it.rideFlowStep == RideFlowStep.WAITING }
            .map { it.waitingTimeInfos }
            .map {
                when (it) {
                    is BeforeBookingWaiting -> buildBeforeBookingContent(it)
                    is Waiting -> buildWaitingContent(it)
                    BeforeWaiting -> WaitingStepContent.Badge(
                            StringText(R.string.include_badge_wainting_text)
                    )
                    WaitingIsOver -> WaitingStepContent.Badge(
                            StringText(R.string.include_badge_wainting_over_text)
                    )
                    NoWaiting -> WaitingStepContent.NoContent
                }
            }

    /**
     * Empty when there is no next ride, or when the next ride has no pickup location.
     */
    override val nextRideInfo: Observable<Optional<Location>> = rideInteractor.state
            .map { Optional.ofNullable(it.nextRide?.from) }

    /**
     * Deduplicating on rideFlowStep means the popup is re-evaluated only when the step changes. An
     * instruction that appears or changes within the same step is not emitted until the next step
     * change. The first state always passes.
     */
    override val waypointInstruction: Observable<Optional<WayPointPopUpContent>> =
            rideInteractor.state
                    .distinctUntilChanged { pastState, currentState -> pastState.rideFlowStep == currentState.rideFlowStep }
                    .map {
                        Optional.ofNullable(
                                it.waypointInstruction?.let { waypointInstruction ->
                                    WayPointPopUpContent(
                                            title = waypointInstruction.title,
                                            description = waypointInstruction.description,
                                            rideFlowState = it.rideFlowStep,
                                            firstLabelContent = when (it.rideFlowStep) {
                                                RideFlowStep.RIDE -> StringText(R.string.waypoint_instruction_hide_waypoint_instructions)
                                                else -> StringText(R.string.waypoint_instruction_hide_pickup_instructions)
                                            }
                                    )
                                }
                        )
                    }

    override val showDrawerTooltip = rideInteractor.state.map { it.rideFlowTooltipDrawerSeen }

    /**
     * True only in the WAITING step once the waiting info reaches WaitingIsOver. Leaving the step
     * emits false even if the info is still WaitingIsOver.
     */
    override val showWaitIsOverDialog: Observable<Boolean> =
            rideInteractor.state
                    .map { it.rideFlowStep == RideFlowStep.WAITING && it.waitingTimeInfos == WaitingIsOver }

    /**
     * Each subscription is added to the inherited disposables, so it lives exactly as long as that
     * container does.
     */
    init {
        // Zoom requests are forwarded without observeOn, so they reach the map actions on whatever
        // thread the interactor emits them.
        disposables.add(
                rideInteractor
                        .zoomToPoints
                        .subscribe {
                            actions.zoomToPoints(it)
                        }
        )
        // Map drawing is moved onto the given scheduler. States without a richState are skipped.
        // Redrawing happens only when nextWaypoint changes, so position updates alone do not
        // redraw; lastPosition is read from the state that triggered the redraw.
        disposables.add(
                rideInteractor.state
                        .observeOn(scheduler)
                        .filter { it.richState != null }
                        .distinctUntilChanged { previousState, currentState ->
                            currentState.nextWaypoint == previousState.nextWaypoint
                        }
                        .subscribe {
                            // The next ride's pickup is passed as an extra vararg point, so it is
                            // drawn as a secondary marker and included in the zoom.
                            initializeMapElements(
                                    it.nextWaypoint?.coordinates,
                                    it.lastPosition,
                                    it.nextRide?.from?.coordinates)
                        }
        )

        // Runs after every property initializer, because those are declared above the init block.
        trackScreens(rideInteractor, trackingManager)
    }

    /**
     * The SCARY style sets the cancel entry apart. Callers append it last among the actions, just
     * before the closing separator.
     */
    private fun addRideCancel(list: MutableList<RideDrawerItem>) {
        val item = ClickToActionItem(
                StringText(R.string.drawer_cancel_ride_title),
                icon = R.drawable.ic_cancel,
                action = DisplayCancelRide,
                style = ClickToActionItem.Style.SCARY
        )
        list.add(item)
    }

    private fun addRideDetail(list: MutableList<RideDrawerItem>) {
        val item = ClickToActionItem(
                StringText(R.string.drawer_detail_ride_title),
                icon = R.drawable.ic_info,
                action = DisplayRideDetails
        )
        list.add(item)
    }

    /**
     * The rider is shown as last name followed by first name in parentheses, or as three dots
     * while no passenger is known. The same formatting is repeated in buildWaitingList.
     */
    private fun addRiderCall(list: MutableList<RideDrawerItem>, richState: RichState?) {
        val riderName = richState?.currentRide?.passenger?.let {
            it.lastName + " (" + it.firstName + ")"
        } ?: "..."
        val callItem = ClickToActionItem(
                title = StringText(R.string.drawer_call_passenger, mapOf("last_name" to riderName)),
                subtitle = StringText(R.string.ring_phone),
                icon = R.drawable.ic_call,
                action = CallRider
        )
        list.add(callItem)
    }

    /**
     * Remaining time is the booking waiting time converted with milliToSeconds minus elapsed
     * seconds. Once the remaining time is negative, there is nothing to show. Example: booking
     * time 300 s and time 60 give 240 s remaining, a timer Date of 240000 ms and a percent of 20.
     */
    private fun buildBeforeBookingContent(waiting: BeforeBookingWaiting): WaitingStepContent {
        return if (waiting.bookingWaitingTime.milliToSeconds() - waiting.time < 0) {
            WaitingStepContent.NoContent
        } else {
            val timer = Date(
                    (waiting.bookingWaitingTime.milliToSeconds() - waiting.time)
                            .secondesToMilli()
            )
            val percent = (waiting.time * 100f / waiting.bookingWaitingTime.milliToSeconds())
            WaitingStepContent.Countdown(
                    percent,
                    timer,
                    StringText(2131755818),
                    2131034377
            )
        }
    }

    /**
     * Counts down the free period that ends where paid waiting starts. Example:
     * startPaidWaiting.minToSeconds() equal to 300 and time 120 give 180 s remaining and a percent
     * of 40. Past the paid start, the difference is negative and NoContent is returned.
     */
    private fun buildFreeWaitingContent(waiting: Waiting): WaitingStepContent {
        return if (waiting.startPaidWaiting.minToSeconds() - waiting.time < 0) {
            WaitingStepContent.NoContent
        } else {
            val timer = Date(
                    (waiting.startPaidWaiting.minToSeconds() - waiting.time)
                            .secondesToMilli()
            )
            val percent =
                    (waiting.time * 100f / waiting.startPaidWaiting.minToSeconds())
            WaitingStepContent.Countdown(
                    percent,
                    timer,
                    StringText(R.string.drawer_waiting_free_time),
                    2131034377
            )
        }
    }

    /**
     * The ETA defaults to 0 when unknown. It is divided by 60 with integer division, so 150 gives
     * 2 minutes, and that count also picks the plural form. The item order is title, pickup
     * address, separator, then call, details, cancel and a closing separator.
     */
    private fun buildMeetUpList(richState: RichState?): List<RideDrawerItem> {
        val list = mutableListOf<RideDrawerItem>()

        val eta = richState?.meetUpEta ?: 0
        val min = eta / 60
        val etaTitle = PluralText(
                R.plurals.drawer_meet_passenger_title,
                min,
                mapOf("minutes" to min.toString()),
                null
        )

        list.add(
                TitleItem(
                        content = etaTitle,
                        action = ToggleDrawer
                )
        )

        list.add(
                SubtitleItem(
                        content = LiteralText(richState?.currentRide?.from?.address?.humanize()
                                ?: ""),
                        action = ToggleDrawer
                )
        )

        list.add(SeparatorItem)

        addRiderCall(list, richState)
        addRideDetail(list)
        addRideCancel(list)

        list.add(SeparatorItem)

        return list
    }

    /**
     * The paid window length is the difference of the end and start fields, taken before
     * conversion with minToSeconds. Elapsed paid time is the total time minus the converted start.
     * Example: window 300 s, start 180 s and time 240 give 60 s paid, 240 s remaining and a
     * percent of 20.
     */
    private fun buildPaidWaitingContent(waiting: Waiting): WaitingStepContent {
        val endPaidWaiting = (waiting.endPaidWaiting) - waiting.startPaidWaiting
        val realPaidWaiting = waiting.time - waiting.startPaidWaiting.minToSeconds()

        return if (endPaidWaiting.minToSeconds() - realPaidWaiting < 0) {
            WaitingStepContent.NoContent
        } else {
            val timer = Date(
                    (endPaidWaiting.minToSeconds() - realPaidWaiting)
                            .secondesToMilli()
            )
            val percent =
                    (realPaidWaiting * 100f / endPaidWaiting.minToSeconds())
            WaitingStepContent.Countdown(
                    percent,
                    timer,
                    StringText(R.string.drawer_waiting_paid_time),
                    2131034468
            )
        }
    }

    /**
     * Builds the in-ride drawer. The title depends on whether the current ride is variable, and
     * the trailing action offers either destination editing or a switch to a variable ride.
     */
    private fun buildRideList(richState: RichState?, variableRideDestination: Location?): List<RideDrawerItem> {
        val list = mutableListOf<RideDrawerItem>()
        val isVariable = richState?.currentRide?.isVariable == true

        list.add(
                TitleItem(
                        content = if (isVariable) StringText(R.string.drawer_destination_variable_ride_title)
                        else StringText(R.string.drawer_destination_fixed_ride_title),
                        action = ToggleDrawer
                )
        )

        val nextDestination = richState?.currentRide?.to

        when {
            // A variable destination takes precedence over the ride's own destination. The unknown
            // text appears only when both are null.
            nextDestination == null && variableRideDestination == null -> {
                list.add(
                        SubtitleItem(
                                content = StringText(R.string.drawer_destination_unknown),
                                action = ToggleDrawer
                        )
                )
            }
            variableRideDestination != null -> {
                list.add(SubtitleItem(
                        content = LiteralText(variableRideDestination.humanizeAddress()), action = ToggleDrawer
                ))
            }
            else -> {
                // Here nextDestination is not smart-cast to non-null, so humanizeAddress is called
                // on a nullable Location, as it is in buildWaitingList.
                list.add(
                        SubtitleItem(
                                content = LiteralText(nextDestination.humanizeAddress()),
                                action = ToggleDrawer
                        )
                )
            }
        }

        list.add(SeparatorItem)
        addRideDetail(list)

        // Variable rides get a set or update destination action, depending on whether a
        // destination already exists. Fixed rides are offered the switch to a variable ride.
        when {
            isVariable -> {
                val cta = if (variableRideDestination == null) {
                    StringText(R.string.drawer_variable_ride_set_destination)
                } else {
                    StringText(R.string.drawer_variable_ride_update_destination)
                }
                list.add(ClickToActionItem(
                        title = cta,
                        icon = R.drawable.ic_waypoint,
                        action = SearchNewWaypointAddress
                ))
            }
            else -> {
                list.add(ClickToActionItem(
                        title = StringText(R.string.drawer_switch_to_flexible_ride),
                        icon = R.drawable.ic_waypoint,
                        action = SwitchToVariableRide
                ))
            }
        }

        list.add(SeparatorItem)

        return list
    }

    /**
     * Splits waiting into phases around S, the converted paid start. Below S it shows the free
     * countdown. From S up to S+3 it shows the paid badge, the same range
     * shouldDisplayPaidWaitingBadge checks. From S+3 on it shows the paid countdown.
     */
    private fun buildWaitingContent(waiting: Waiting): WaitingStepContent {
        return when {
            waiting.time < waiting.startPaidWaiting.minToSeconds() -> buildFreeWaitingContent(
                    waiting
            )
            waiting.time >= waiting.startPaidWaiting.minToSeconds() && waiting.time < waiting.startPaidWaiting.minToSeconds() + 3 ->
                WaitingStepContent.Badge(StringText(R.string.include_badge_paid_waiting_text))
            waiting.time >= waiting.startPaidWaiting.minToSeconds() + 3 -> buildPaidWaitingContent(
                    waiting
            )
            else -> WaitingStepContent.NoContent
        }
    }

    /**
     * Same actions and separators as the meetup list. The title names the rider instead of showing
     * an ETA, and the subtitle shows either the variable ride title or the destination address.
     */
    private fun buildWaitingList(richState: RichState?): List<RideDrawerItem> {
        val list = mutableListOf<RideDrawerItem>()

        val riderName = richState?.currentRide?.passenger?.let {
            it.lastName + " (" + it.firstName + ")"
        } ?: "..."

        list.add(
                TitleItem(
                        content = StringText(
                                id = R.string.drawer_call_passenger,
                                subs = mapOf("last_name" to riderName)
                        ),
                        action = ToggleDrawer
                )
        )

        // For fixed rides, the destination is substituted as address through humanizeAddress on a
        // possibly null Location.
        list.add(
                SubtitleItem(
                        content = if (richState?.currentRide?.isVariable == true)
                            StringText(R.string.drawer_destination_variable_ride_title)
                        else
                            StringText(
                                    2131755197,
                                    mapOf("address" to richState?.currentRide?.to.humanizeAddress()),
                                    null
                            ),
                        action = ToggleDrawer
                )
        )

        list.add(SeparatorItem)

        addRiderCall(list, richState)
        addRideDetail(list)
        addRideCancel(list)

        list.add(SeparatorItem)

        return list
    }

    /**
     * Clears every map element first, so each call redraws the whole scene from scratch rather
     * than adding to earlier markers.
     */
    private fun initializeMapElements(nextLocation: Coordinates?, driverPosition: GpsCoordinates?, vararg points: Coordinates?) {
        actions.clearMapElements()

        actions.enableCustomMyLocationMarker(true)
        if (driverPosition != null) {
            actions.drawMyLocationMarker(driverPosition)
        }
        // Padding values are converted from dp for the current screen density on every call.
        actions.setMapPadding(16.dpToPixel(context), 0, 164.dpToPixel(context), 16.dpToPixel(context))

        // Null entries are removed before zooming. Example: a known driver position, no next
        // waypoint and a known next-ride pickup zoom on two points. When everything is null, no
        // zoom happens.
        val zoomPoints = (listOf(driverPosition, nextLocation) + points).filterNotNull()
        if (zoomPoints.isNotEmpty()) {
            actions.zoomToPoints(zoomPoints)
        }

        // The next waypoint gets the DESTINATION marker. Each non-null extra point gets a
        // NEXT_DESTINATION marker.
        nextLocation?.let {
            actions.drawMarker(MapMarker.DESTINATION, it)
        }
        points.forEach {
            it?.let {
                actions.drawMarker(MapMarker.NEXT_DESTINATION, it)
            }
        }
    }

    // The paid waiting badge is shown during the first three seconds of paid waiting
    private fun shouldDisplayPaidWaitingBadge(newWaitingTimeInfos: Waiting):Boolean{
        return newWaitingTimeInfos.time >= newWaitingTimeInfos.startPaidWaiting.minToSeconds() && newWaitingTimeInfos.time < newWaitingTimeInfos.startPaidWaiting.minToSeconds() + 3
    }

    /**
     * Sends one screen event per change of flow step, including the first emitted step.
     */
    private fun trackScreens(interactor: RideInteractor, trackingManager: TrackingManager) {
        disposables.add(
                interactor.state
                        .map { it.rideFlowStep }
                        .distinctUntilChanged()
                        .subscribe {
                            when(it) {
                                RideFlowStep.MEETUP -> trackingManager.screen(MeetupScreen)
                                RideFlowStep.WAITING -> trackingManager.screen(WaitScreen)
                                RideFlowStep.RIDE -> trackingManager.screen(RideScreen)
                            }
                        }
        )

        // Nulls are filtered out before distinctUntilChanged. So if the same next-ride pickup
        // disappears and then reappears, the screen is not tracked again; only a different pickup
        // triggers a new event.
        disposables.add(
                interactor.state
                        .filter { it.nextRide?.from != null }
                        .map { it.nextRide?.from }
                        .distinctUntilChanged()
                        .subscribe {
                            trackingManager.screen(RideInRideScreen)
                        }
        )
    }
}
