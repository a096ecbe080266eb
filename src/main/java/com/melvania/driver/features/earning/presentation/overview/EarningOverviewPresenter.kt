/*
 * Turns the earning interactor's state stream into display-ready streams and sends the view's
 * clicks and tab changes back to it as actions. Inputs arrive on three PublishSubjects that are
 * merged into one action stream. Every output except the tab position comes from the overview of
 * whichever week the state selects, and those outputs emit only once both weeks are loaded.
 */
package com.melvania.driver.features.earning.presentation.overview

import com.melvania.driver.R
import com.melvania.driver.features.earning.data.EarningMetadata
import com.melvania.driver.features.earning.domain.EarningInteractor
import com.melvania.driver.features.earning.domain.NavigateToBonuses
import com.melvania.driver.features.earning.domain.NavigateToRidesHistory
import com.melvania.driver.features.earning.domain.SelectWeek
import com.melvania.driver.features.earning.domain.WeekType
import com.melvania.driver.module.common.decimalFormat
import com.melvania.driver.module.common.format
import com.melvania.driver.utility.LocaleProvider
import com.torvelix.swipr.Presenter
import com.torvelix.translations.LocalizedText
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList

class EarningOverviewPresenter(interactor: EarningInteractor, localeProvider: LocaleProvider) : Presenter(), OverviewIn, OverviewOut {

    override val updateTab: PublishSubject<Int> = PublishSubject.create()
    override val navToBonuses: PublishSubject<Unit> = PublishSubject.create()
    override val navToDetail: PublishSubject<Unit> = PublishSubject.create()

    override val totalEarning: Observable<String>
    override val totalRide: Observable<RideNumberViewModel>
    override val tipping: Observable<TippingViewModel>
    override val tabPosition: Observable<Int>
    override val earningDetail: Observable<List<EarningDetailViewModel>>
    override val metadata: Observable<List<EarningMetadata>>

    init {
        // Tab 0 selects the current week, and any other index selects the previous week.
        val viewActions = Observable.merge(
            navToDetail.map { NavigateToRidesHistory },
            navToBonuses.map { NavigateToBonuses },
            updateTab.map { SelectWeek(if (it == 0) WeekType.CURRENT else WeekType.PREVIOUS) }
        )
        interactor.setViewActions(viewActions)

        // States missing either week are dropped, so the streams built on this stay silent until
        // both weeks have loaded.
        val overview = interactor.state.filter { it.currentWeekOverview != null && it.previousWeekOverview != null }.map {
            when (it.weekType) {
                WeekType.CURRENT -> it.currentWeekOverview
                else -> it.previousWeekOverview
            }
        }

        totalEarning = overview.map { it.revenue.format(localeProvider) }
        totalRide = overview.map { RideNumberViewModel(decimalFormat(it.rideNumber), LocalizedText.PluralText(R.plurals.ride, it.rideNumber)) }
        tipping = overview.map {
            val tipping = it.tipping
            if (tipping != null) TippingViewModel(true, tipping.format(localeProvider))
            else TippingViewModel(false, "")

        }
        // This reads every state rather than the filtered overview, so the tab position updates
        // even before both weeks load.
        tabPosition = interactor.state.map { it.weekType.value }
        earningDetail = overview.map { driverWeeklyOverview ->
            val max = driverWeeklyOverview.revenuePerDay.values.maxByOrNull { it.amount }?.amount ?: 1f
            // Each day's height is a percentage of the best day: with amounts 50 and 200 the max
            // is 200, giving 25 and 100. Any amount of 1 or less gets a height of 1, and an empty
            // week uses 1 as the max.
            val listToOrder = LinkedList(driverWeeklyOverview.revenuePerDay.map { (dayId, value) -> EarningDetailViewModel(dayId, if (value.amount > 1) value.amount * 100f / max else 1f, value.format(localeProvider)) })
            // start week with monday
            var iterator = listToOrder.listIterator()
            // Each pass checks the head and, while its dayIndex is not 2, moves it to the tail, so
            // days 1 to 7 in order end up as 2 to 7 followed by 1.
            while (iterator.hasNext() && iterator.next().dayIndex != 2) {
                listToOrder.offer(listToOrder.poll())
                iterator = listToOrder.listIterator()
            }
            listToOrder
        }
        metadata = overview.map { it.metadata }
    }
}
