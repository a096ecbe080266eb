/*
 * Dagger subcomponent for the ride-details screen. It is built from a RideDetailsModule and
 * exposes the coordinator, interactor and view holder that the module provides.
 */
package com.melvania.driver.features.ride.detail

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.ride.detail.domain.RideDetailsInteractor
import com.melvania.driver.features.ride.detail.presentation.RideDetailsViewHolder
import dagger.Subcomponent

@Subcomponent(modules = [RideDetailsModule::class])
interface RideDetailsComponent : CoordinatorComponent {
    val coordinator: RideDetailsCoordinator
    val interactor: RideDetailsInteractor
    val viewHolder: RideDetailsViewHolder

    @Subcomponent.Builder
    interface Builder {
        fun setModule(module: RideDetailsModule): Builder
        fun build(): RideDetailsComponent
    }
}
