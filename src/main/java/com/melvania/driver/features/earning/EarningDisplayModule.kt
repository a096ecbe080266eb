/*
 * Supplies the display subcomponent with the values the coordinator passes in and with the three
 * screen presenters. Each presenter is built from EarningInteractor, which EarningModule provides,
 * plus formatting or calendar helpers. It is then exposed under its In and Out interfaces, so
 * holders depend on those types rather than on the concrete presenter.
 */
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
import dagger.Module
import dagger.Provides

@Module
class EarningDisplayModule(
    private val parent: ViewGroup,
    private val toolbarEventListener: EarningViewHolderToolbarEventListener,
    private val isHardPhase: Boolean
) {

    /**
     * parent here is the coordinator's rootContainer, not the activity-level container that
     * EarningModule binds.
     */
    @Provides
    internal fun parentView() = parent

    @Provides
    fun provideToolBarEventListener() = toolbarEventListener

    /**
     * Binds the plain Boolean type, so any unqualified Boolean injected from this graph receives
     * this flag.
     */
    @Provides
    fun provideHardPhaseStatus() = isHardPhase

    /**
     * Unscoped, so a new presenter is built wherever the graph asks for one.
     */
    @Provides
    fun provideOverviewPresenter(interactor: EarningInteractor, localeProvider: LocaleProvider) =
        EarningOverviewPresenter(interactor, localeProvider)

    @Provides
    fun provideOverviewIn(overviewPresenter: EarningOverviewPresenter): OverviewIn = overviewPresenter

    @Provides
    fun provideOverviewOut(overviewPresenter: EarningOverviewPresenter): OverviewOut = overviewPresenter

    /**
     * The history presenter takes CalendarProvider where the overview takes LocaleProvider.
     */
    @Provides
    fun provideRideHistoryPresenter(interactor: EarningInteractor, calendarProvider: CalendarProvider) =
        EarningRidesHistoryPresenter(interactor, calendarProvider)

    @Provides
    fun provideRidesHistoryIn(ridesHistoryPresenter: EarningRidesHistoryPresenter): RidesHistoryIn = ridesHistoryPresenter

    @Provides
    fun provideRidesHistoryOut(ridesHistoryPresenter: EarningRidesHistoryPresenter): RidesHistoryOut = ridesHistoryPresenter

    /**
     * Detail is the only presenter that also takes NumberFormatProvider.
     */
    @Provides
    fun provideRideDetailPresenter(
        interactor: EarningInteractor,
        numberFormatProvider: NumberFormatProvider,
        localeProvider: LocaleProvider
    ) = EarningRideDetailPresenter(interactor, numberFormatProvider, localeProvider)

    @Provides
    fun provideRideDetailIn(rideDetailPresenter: EarningRideDetailPresenter): RideDetailIn = rideDetailPresenter

    @Provides
    fun provideRideDetailOut(rideDetailPresenter: EarningRideDetailPresenter): RideDetailOut = rideDetailPresenter
}
