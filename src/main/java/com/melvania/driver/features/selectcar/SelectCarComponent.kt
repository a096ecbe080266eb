/*
 * Dagger subcomponent for one car-selection screen. The activity supplies a SelectCarModule
 * through the builder, then builds it to get the coordinator.
 */
package com.melvania.driver.features.selectcar

import dagger.Subcomponent

@Subcomponent(modules = [SelectCarModule::class])
interface SelectCarComponent {

    fun coordinator(): SelectCarCoordinator

    @Subcomponent.Builder
    interface Builder {

        fun setModule(module: SelectCarModule): Builder

        fun build(): SelectCarComponent
    }
}
