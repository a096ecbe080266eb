/*
 * Builds the ride history list from the interactor's state and sends the view's tab and ride-tap
 * events back to the interactor. For each state it picks the current or previous week's rides. It
 * puts a dated header, with that day's badges, before each new day. View events arrive on
 * updateTab and navToRideDetail and leave as actions on viewActions, which init hands to the
 * interactor.
 */
package com.melvania.driver.features.earning.presentation

import com.melvania.driver.features.earning.data.EarningRide
import com.melvania.driver.features.earning.domain.EarningInteractor
import com.melvania.driver.features.earning.domain.NavigateToRideDetail
import com.melvania.driver.features.earning.domain.SelectWeek
import com.melvania.driver.features.earning.domain.WeekType
import com.torvelix.swipr.Presenter
import com.torvelix.nucleus.ExternalAction as ViewAction
import app.time.CalendarProvider

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

import java.util.Calendar

class EarningRidesHistoryPresenter(interactor: EarningInteractor, calendarProvider: CalendarProvider) : Presenter(),
    RidesHistoryIn, RidesHistoryOut {
    
    /**
     * Single outbound stream to the interactor, carrying SelectWeek and NavigateToRideDetail
     * actions.
     */
    val viewActions: PublishSubject<ViewAction> = PublishSubject.create()
    
    override val updateTab: PublishSubject<Int> = PublishSubject.create()
    
    override val navToRideDetail: PublishSubject<EarningRide> = PublishSubject.create()
    
    override val ridesItem: Observable<List<RidesHistoryItem>> = interactor.state
        .map { earningState ->
            val rides = mutableListOf<RidesHistoryItem>()
            var previousDate = calendarProvider.calendar
            // Any week type other than CURRENT falls back to the previous week's rides.
            val ridesByCurrentOrPreviousWeek = when (earningState.weekType) {
                WeekType.CURRENT -> earningState.currentWeekRides
                else -> earningState.previousWeekRides
            }
            // Only the day of year is compared, so rides must arrive grouped by day; rides on days
            // 100, 100, 101 give header, ride, ride, header, ride.
            ridesByCurrentOrPreviousWeek.forEach { ride ->
                val calendar = calendarProvider.calendar
                calendar.time = ride.date.time
                // a header opens the list and every new day
                if (previousDate[Calendar.DAY_OF_YEAR] != calendar[Calendar.DAY_OF_YEAR]
                    || rides.isEmpty()) {
                    rides.add(HeaderItem(ride.date, earningState.dailyActivities.getValidBadgesForDay(calendar, calendarProvider)))
                    previousDate = calendar
                }
                rides.add(RideItem(ride))
            }
            rides
        }
    
    override val tabPosition = interactor.state
        .map { it.weekType.value }
    
    init {
        // Tab 0 selects the current week; every other index selects the previous week.
        disposables += updateTab.subscribe {
            viewActions.onNext(SelectWeek(
                if (it == 0) WeekType.CURRENT else WeekType.PREVIOUS
            ))
        }
        disposables += navToRideDetail.subscribe { viewActions.onNext(NavigateToRideDetail(it)) }
        interactor.setViewActions(viewActions)
    }
    
}
