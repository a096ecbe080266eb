/*
 * Drives the earning screen through a unidirectional store. View actions from setViewActions are
 * pushed into a subject that feeds the StateStore. The reducer turns each action into a new
 * EarningState plus a Command that fetches data or navigates through the coordinator. A successful
 * response is split, using the calendar provider, into current-week and previous-week overviews
 * and ride lists, so switching weeks needs no new request. clear tears down both the store and the
 * view subscription.
 */
package com.melvania.driver.features.earning.domain

import com.melvania.driver.core.dto.api.toPriceTag
import com.melvania.driver.core.model.PriceTag
import com.melvania.driver.features.earning.EarningCoordinator
import com.melvania.driver.features.earning.data.EarningRepository
import com.melvania.driver.features.earning.data.EarningResponse
import com.melvania.driver.features.earning.data.EarningRide
import com.melvania.driver.features.earning.data.RideStatistics
import com.melvania.driver.features.earning.data.toEarningMetadata
import com.melvania.driver.features.earning.data.toEarningRide
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.NoopCommand
import com.torvelix.nucleus.Action as StateAction
import com.torvelix.nucleus.Store as StateStore
import com.torvelix.nucleus.ExternalAction as ViewAction
import app.time.CalendarProvider
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class EarningInteractorImpl(
    private val repository: EarningRepository,
    private val coordinator: EarningCoordinator,
    private val calendarProvider: CalendarProvider,
    private val uiScheduler: Scheduler
) : EarningInteractor {

    /**
     * Acts as the store's fixed action input, so the view source can be replaced without
     * rebuilding the store.
     */
    private val action = PublishSubject.create<ViewAction>()
    /**
     * Starts in Loading with the current week selected, no overviews and empty lists until a
     * GetEarningSuccess arrives.
     */
    private val nucleus = StateStore(
        Observable.just(
            EarningState(
                selectedRide = null,
                weekType = WeekType.CURRENT,
                currentWeekOverview = null,
                previousWeekOverview = null,
                earningRequestState = RequestState.Loading,
                previousWeekRides = emptyList(),
                currentWeekRides = emptyList(),
                dailyActivities = emptyList()
            )
        ),
        action,
        reducer()
    )

    override val state: Observable<EarningState> = nucleus.observeState()

    /**
     * Keeps only the rides of the requested week and sums their prices per Calendar.DAY_OF_WEEK.
     * For example, two Monday rides of 10 and 5 give key 2 (MONDAY) the value 15, and all other
     * days stay at 0.
     */
    private fun buildOverviewState(earningResponse: EarningResponse, weekType: WeekType): OverviewState {
        val rides = earningResponse.sessionStatistics.rides
            .filter {
                // The previous-week overview takes only last week's rides, matching the ride list.
                if (weekType == WeekType.CURRENT) isInCurrentWeek(it.date) else isInPreviousWeek(it.date)
            }
        // java.util.Calendar.DAY_OF_WEEK is the key, value is the total amount of revenue
        val groupedRides = rides.groupBy { calendarProvider.calendarFromDate(it.date).get(Calendar.DAY_OF_WEEK) }
            .mapValues { PriceTag(it.value.fold(0f) { total, ride -> total + ride.price.amount }, earningResponse.currency) }
        // every day of the week gets an entry, missing days stay at zero
        val dailyTotals = mutableMapOf(
            1 to PriceTag(0f, earningResponse.currency),
            2 to PriceTag(0f, earningResponse.currency),
            3 to PriceTag(0f, earningResponse.currency),
            4 to PriceTag(0f, earningResponse.currency),
            5 to PriceTag(0f, earningResponse.currency),
            6 to PriceTag(0f, earningResponse.currency),
            7 to PriceTag(0f, earningResponse.currency)
        )
        // All seven keys are seeded, so each day's total is added onto its zero entry; the else
        // branch only covers a key outside 1..7.
        groupedRides.forEach { (day, total) ->
            val existing = dailyTotals[day]
            dailyTotals[day] = if (existing != null) PriceTag(existing.amount + total.amount, existing.currency) else total
        }

        // Today's weekday, from the provider's calendar, is reported for both week types.
        val currentDayWeek = calendarProvider.calendar.get(Calendar.DAY_OF_WEEK)

        // The response carries a single tipping figure, which is attached only to the current
        // week; the previous week gets null.
        return if (weekType == WeekType.CURRENT) {
            OverviewState(
                currentDay = currentDayWeek,
                tipping = earningResponse.weekOverview.tippingRevenue.toPriceTag(),
                revenue = earningResponse.weekOverview.currentWeek.revenue.toPriceTag(),
                rideNumber = earningResponse.weekOverview.currentWeek.rideCount,
                revenuePerDay = dailyTotals,
                metadata = earningResponse.weekOverview.currentWeek.metaData?.toEarningMetadata().orEmpty()
            )
        } else {
            OverviewState(
                currentDay = currentDayWeek,
                tipping = null,
                revenue = earningResponse.weekOverview.previousWeek.revenue.toPriceTag(),
                rideNumber = earningResponse.weekOverview.previousWeek.rideCount,
                revenuePerDay = dailyTotals,
                metadata = earningResponse.weekOverview.previousWeek.metaData?.toEarningMetadata().orEmpty()
            )
        }
    }

    /**
     * Converts the rides and keeps those in the same calendar week as the reference time, which is
     * now or one week earlier. The result is ordered newest first.
     */
    private fun buildRidesList(rides: List<RideStatistics>, weekType: WeekType): List<EarningRide> {
        val calendar = calendarProvider.calendar
        // Moves the reference back one week, into the prior calendar week.
        if (weekType == WeekType.PREVIOUS) calendar.timeInMillis = calendar.timeInMillis - ONE_WEEK
        // sortedBy followed by reversed yields descending timestamps, so the latest ride comes
        // first.
        return rides.map { it.toEarningRide() }
            .filter {
                // The distance check comes first because WEEK_OF_YEAR repeats every year, so a
                // ride from week 10 of last year must not match week 10 of this year.
                if (abs(it.date.timeInMillis - calendar.timeInMillis) < ONE_WEEK) {
                    (calendar.get(Calendar.WEEK_OF_YEAR) == calendarProvider.calendar.apply { timeInMillis = it.date.timeInMillis }.get(Calendar.WEEK_OF_YEAR))
                } else {
                    false
                }
            }.sortedBy { it.date.timeInMillis }
            .reversed()
    }

    /**
     * Compares against the provider's current time. A date three days ago that falls before the
     * locale's first day of the week has a different WEEK_OF_YEAR, so it returns false.
     */
    private fun isInCurrentWeek(date: Date): Boolean {
        val calendar = calendarProvider.calendar
        // Only rides within a week of now are compared by WEEK_OF_YEAR; anything further is
        // never current.
        return if (abs(date.time - calendar.timeInMillis) < ONE_WEEK) return (calendar.get(Calendar.WEEK_OF_YEAR) == calendarProvider.calendarFromMillis(date.time).get(Calendar.WEEK_OF_YEAR))
        else false
    }

    // A date a week later than one in last week falls in the current week.
    private fun isInPreviousWeek(date: Date): Boolean = isInCurrentWeek(Date(date.time + ONE_WEEK))

    /**
     * The incoming command in the pair is ignored. The state change and the follow-up command are
     * chosen independently from the same action, and unmatched actions (such as DoNothing) keep
     * the state and yield NoopCommand.
     */
    private fun reducer(): StateStore<EarningState>.(Pair<EarningState, Command>, StateAction) -> Pair<EarningState, Command> = { (oldState, _), action ->
        val newState = when (action) {
            is SelectWeek -> {
                // Selecting a week only switches which precomputed data is shown and issues no
                // command.
                oldState.copy(
                    weekType = action.weekType
                )
            }
            is RetrieveEarningData -> {
                // Marks the request as loading; the command branch below starts GetEarning against
                // the repository.
                oldState.copy(earningRequestState = RequestState.Loading)
            }
            is GetEarningSuccess -> {
                // One response fills both weeks' overviews and ride lists and sets the request to
                // Idle. A null dailyActivities list becomes empty.
                oldState.copy(
                    currentWeekOverview = buildOverviewState(
                        action.earningResponse,
                        WeekType.CURRENT
                    ),
                    previousWeekOverview = buildOverviewState(
                        action.earningResponse,
                        WeekType.PREVIOUS
                    ),
                    earningRequestState = RequestState.Idle,
                    currentWeekRides = buildRidesList(action.earningResponse.sessionStatistics.rides, WeekType.CURRENT),
                    previousWeekRides = buildRidesList(action.earningResponse.sessionStatistics.rides, WeekType.PREVIOUS),
                    dailyActivities = action.earningResponse.sessionStatistics.dailyActivities ?: emptyList()
                )
            }
            is GetEarningFailed -> {
                // The state records the failure, and ExitEarningCommand is then issued to leave
                // through the coordinator.
                oldState.copy(
                    earningRequestState = RequestState.Failure
                )
            }
            is NavigateToRideDetail -> {
                // The ride is stored in state, and its id is also passed to the detail navigation
                // command.
                oldState.copy(
                    selectedRide = action.ride
                )
            }
            else -> oldState
        }

        val internalAction = when (action) {
            is RetrieveEarningData -> GetEarning(repository)
            is GetEarningSuccess -> NavigateToOverviewCommand(coordinator, uiScheduler)
            is GetEarningFailed -> ExitEarningCommand(coordinator, uiScheduler)
            is NavigateToRidesHistory -> NavigateToRidesHistoryCommand(coordinator, oldState.weekType, uiScheduler)
            is NavigateToRideDetail -> NavigateToRideDetailCommand(coordinator, action.ride.id, uiScheduler)
            is NavigateToBonuses -> NavigateToBonusesCommand(coordinator, uiScheduler)
            else -> NoopCommand.instance
        }

        Pair(newState, internalAction)
    }

    /**
     * Holds the subscription to the current view action source.
     */
    private var actionDisposable: Disposable? = null

    /**
     * Disposing the previous subscription first means only the latest source feeds the subject, so
     * calling this twice does not deliver actions twice.
     */
    override fun setViewActions(viewActions: Observable<ViewAction>) {
        actionDisposable?.dispose()
        actionDisposable = viewActions.subscribe { action.onNext(it) }
    }

    /**
     * The store is cleared before the view subscription is dropped.
     */
    override fun clear() {
        nucleus.clear()
        actionDisposable?.dispose()
    }

    /**
     * ONE_WEEK is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    companion object {
        /**
         * One week in milliseconds, used as the distance cutoff before week numbers are compared.
         */
        private val ONE_WEEK = TimeUnit.DAYS.toMillis(7)
    }
}
