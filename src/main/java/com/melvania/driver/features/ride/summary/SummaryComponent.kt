/*
 * Dagger subcomponent for the ride summary screen, built from a SummaryModule through its Builder,
 * exposing the coordinator, interactor and view holder that SummaryCoordinator reaches through its
 * component.
 */
package com.melvania.driver.features.ride.summary

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.ride.summary.domain.SummaryInteractor
import com.melvania.driver.features.ride.summary.presentation.SummaryViewHolder
import dagger.Subcomponent

@Subcomponent(modules = [SummaryModule::class])
interface SummaryComponent : CoordinatorComponent {

    val coordinator: SummaryCoordinator

    val interactor: SummaryInteractor

    val viewHolder: SummaryViewHolder

    @Subcomponent.Builder
    interface Builder {
        /**
         * Dagger's build fails unless the module is set first, because SummaryModule has no
         * default constructor.
         */
        fun setModule(module: SummaryModule): Builder
        fun build(): SummaryComponent
    }
}
