/*
 * Dagger subcomponent that hands out the price details coordinator, interactor and view holder,
 * each built by RidePriceDetailsModule.
 */
package com.melvania.driver.features.ride.pricedetail

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.ride.pricedetail.domain.RidePriceDetailsInteractor
import com.melvania.driver.features.ride.pricedetail.presentation.RidePriceDetailsViewHolder
import dagger.Subcomponent

@Subcomponent(modules = [RidePriceDetailsModule::class])
interface RidePriceDetailsComponent: CoordinatorComponent {
  val coordinator: RidePriceDetailsCoordinator

  val interactor: RidePriceDetailsInteractor

  val viewHolder: RidePriceDetailsViewHolder

  @Subcomponent.Builder
  interface Builder {
    fun build(): RidePriceDetailsComponent

    /**
     * Must be called before build(): the module takes constructor arguments, so Dagger cannot
     * create it itself, and build() throws without it.
     */
    fun setModule(module: RidePriceDetailsModule): Builder
  }
}
