/*
 * Declares the Dagger subcomponent for the home screen, which hands out its coordinator, view
 * holder and interactor built from HomeModule; its builder needs the module set before build is
 * called.
 */
package com.melvania.driver.features.ride.home

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.ride.home.domain.HomeInteractor
import com.melvania.driver.features.ride.home.presentation.HomeViewHolder
import dagger.Subcomponent

@Subcomponent(modules = [HomeModule::class])
interface HomeComponent : CoordinatorComponent {
    fun coordinator(): HomeCoordinator

    fun homeViewHolder(): HomeViewHolder

    fun interactor(): HomeInteractor

    @Subcomponent.Builder
    interface Builder {
        fun build(): HomeComponent

        fun setModule(module: HomeModule): Builder
    }
}
