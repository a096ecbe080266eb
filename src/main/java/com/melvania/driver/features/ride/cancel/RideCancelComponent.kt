/*
 * Dagger subcomponent for the ride-cancel feature. It exposes the coordinator, the interactor and
 * the two view holders, all of which RideCancelModule provides.
 */
package com.melvania.driver.features.ride.cancel

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.ride.cancel.domain.RideCancelInteractor
import com.melvania.driver.features.ride.cancel.presentation.RideCancelConfirmationViewHolder
import com.melvania.driver.features.ride.cancel.presentation.RideCancelViewHolder
import dagger.Subcomponent

@Subcomponent(modules = [RideCancelModule::class])
interface RideCancelComponent : CoordinatorComponent {

    val cancelConfirmationViewHolder: RideCancelConfirmationViewHolder

    val coordinator: RideCancelCoordinator

    val interactor: RideCancelInteractor

    val viewHolder: RideCancelViewHolder

    @Subcomponent.Builder
    interface Builder {
        fun build(): RideCancelComponent
        /**
         * The module holds the container, the ride and the callbacks, so it must be set before
         * build() is called.
         */
        fun setModule(module: RideCancelModule): Builder
    }
}
