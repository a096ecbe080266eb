/*
 * Dagger subcomponent exposing the order form's coordinator, interactor and view holder, all built
 * from one OrderFormModule, which must be supplied through the builder before build() because the
 * module takes constructor arguments.
 */
package com.melvania.driver.features.ride.orderform

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.ride.orderform.domain.OrderFormInteractor
import com.melvania.driver.features.ride.orderform.presentation.OrderFormViewHolder

import dagger.Subcomponent

@Subcomponent(modules = [OrderFormModule::class])
interface OrderFormComponent : CoordinatorComponent {

    val coordinator: OrderFormCoordinator

    val interactor: OrderFormInteractor

    val viewHolder: OrderFormViewHolder

    @Subcomponent.Builder
    interface Builder {

        fun setModule(module: OrderFormModule): Builder

        fun build(): OrderFormComponent
    }

}
