/*
 * Dagger subcomponent for one ride offer. Its builder takes an OfferModule, which carries the
 * parent view, the in-ride flag and the ride, before build. The component hands out the offer's
 * interactor, view holder and coordinator.
 */
package com.melvania.driver.features.offer

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.offer.domain.OfferInteractor
import com.melvania.driver.features.offer.presentation.OfferViewHolder
import dagger.Subcomponent

@Subcomponent(modules = [OfferModule::class])
interface OfferComponent : CoordinatorComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): OfferComponent

        fun setModule(module: OfferModule): Builder
    }

    fun interactor(): OfferInteractor

    fun viewHolder(): OfferViewHolder

    val coordinator: OfferCoordinator
}
