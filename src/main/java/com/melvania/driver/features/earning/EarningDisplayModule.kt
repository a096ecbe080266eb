package com.melvania.driver.features.earning

import android.view.ViewGroup
import app.time.CalendarProvider
import com.melvania.driver.features.earning.domain.EarningInteractor
import com.melvania.driver.features.earning.presentation.EarningRideDetailPresenter
import com.melvania.driver.features.earning.presentation.EarningRidesHistoryPresenter
import com.melvania.driver.features.earning.presentation.RideDetailIn
import com.melvania.driver.features.earning.presentation.RideDetailOut
import com.melvania.driver.features.earning.presentation.RidesHistoryIn
import com.melvania.driver.features.earning.presentation.RidesHistoryOut
import com.melvania.driver.features.earning.presentation.overview.EarningOverviewPresenter
import com.melvania.driver.features.earning.presentation.overview.OverviewIn
import com.melvania.driver.features.earning.presentation.overview.OverviewOut
import com.melvania.driver.utility.LocaleProvider
import com.melvania.driver.utility.NumberFormatProvider

/**
 * Per-screen module, created anew by EarningCoordinator on each navigation with the root holder's
 * container as parent.
 */
class EarningDisplayModule(
    private val parent: ViewGroup,
    private val toolbarEventListener: EarningViewHolderToolbarEventListener,
    private val isHardPhase: Boolean
) {

    internal fun parentView() = parent

    fun provideToolBarEventListener() = toolbarEventListener

    fun provideHardPhaseStatus() = isHardPhase

    fun provideOverviewPresenter(interactor: EarningInteractor, localeProvider: LocaleProvider) =
        EarningOverviewPresenter(interactor, localeProvider)

    /**
     * Each presenter is exposed as both its In and Out interface. Rides history and ride detail
     * follow the same pattern below.
     */
    fun provideOverviewIn(overviewPresenter: EarningOverviewPresenter): OverviewIn = overviewPresenter

    fun provideOverviewOut(overviewPresenter: EarningOverviewPresenter): OverviewOut = overviewPresenter

    fun provideRideHistoryPresenter(interactor: EarningInteractor, calendarProvider: CalendarProvider) =
        EarningRidesHistoryPresenter(interactor, calendarProvider)

    fun provideRidesHistoryIn(ridesHistoryPresenter: EarningRidesHistoryPresenter): RidesHistoryIn = ridesHistoryPresenter

    fun provideRidesHistoryOut(ridesHistoryPresenter: EarningRidesHistoryPresenter): RidesHistoryOut = ridesHistoryPresenter

    /**
     * Ride detail is the only presenter here that also takes a NumberFormatProvider.
     */
    fun provideRideDetailPresenter(
        interactor: EarningInteractor,
        numberFormatProvider: NumberFormatProvider,
        localeProvider: LocaleProvider
    ) = EarningRideDetailPresenter(interactor, numberFormatProvider, localeProvider)

    fun provideRideDetailIn(rideDetailPresenter: EarningRideDetailPresenter): RideDetailIn = rideDetailPresenter

    fun provideRideDetailOut(rideDetailPresenter: EarningRideDetailPresenter): RideDetailOut = rideDetailPresenter
}
