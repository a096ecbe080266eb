/*
 * Dagger subcomponent that hands out the three earnings screen view holders, wired from an
 * EarningDisplayModule that must be set on the Builder before build.
 */
package com.melvania.driver.features.earning

import com.melvania.driver.features.earning.presentation.EarningRideDetailViewHolder
import com.melvania.driver.features.earning.presentation.EarningRidesHistoryViewHolder
import com.melvania.driver.features.earning.presentation.overview.EarningOverviewViewHolder
import dagger.Subcomponent

@Subcomponent(modules = [EarningDisplayModule::class])
interface EarningDisplayComponent {

    fun overviewViewHolder(): EarningOverviewViewHolder

    fun ridesHistoryViewHolder(): EarningRidesHistoryViewHolder

    fun rideDetailViewHolder(): EarningRideDetailViewHolder

    @Subcomponent.Builder
    interface Builder {

        /**
         * EarningCoordinator passes a new module on every call, carrying rootContainer as the
         * parent.
         */
        fun setModule(module: EarningDisplayModule): Builder

        fun build(): EarningDisplayComponent
    }
}
