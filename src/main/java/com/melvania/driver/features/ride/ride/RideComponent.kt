/*
 * A Dagger subcomponent that provides the ride feature's coordinator, view holder and interactor
 * from a RideModule. Through CoordinatorComponent it can serve as the component a Coordinator is
 * built around.
 */
package com.melvania.driver.features.ride.ride

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.ride.ride.domain.RideInteractor
import com.melvania.driver.features.ride.ride.presentation.RideViewHolder
import dagger.Subcomponent

@Subcomponent(modules = [RideModule::class])
interface RideComponent : CoordinatorComponent {
    val coordinator: RideCoordinator
    val viewHolder: RideViewHolder
    val interactor: RideInteractor

    @Subcomponent.Builder
    interface Builder {
        fun build(): RideComponent
        /**
         * Supplies the RideModule that the subcomponent's bindings come from; call it before
         * build.
         */
        fun setModule(RideModule: RideModule): Builder
    }
}
