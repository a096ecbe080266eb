/*
 * Dagger subcomponent built per activity from an EarningModule instance. It exposes the root view
 * holder, interactor, coordinator and back-press listener, which EarningActivity reads after
 * build.
 */
package com.melvania.driver.features.earning

import com.melvania.driver.features.earning.domain.EarningInteractor
import com.melvania.driver.features.earning.presentation.EarningRootViewHolder
import dagger.Subcomponent

@Subcomponent(modules = [EarningModule::class])
interface EarningComponent {

    fun rootViewHolder(): EarningRootViewHolder

    fun interactor(): EarningInteractor

    fun coordinator(): EarningCoordinator

    fun backPressedListener(): EarningActivity.BackPressedListener

    /**
     * The module must be set before build, since EarningModule takes runtime arguments and Dagger
     * cannot construct it.
     */
    @Subcomponent.Builder
    interface Builder {
        fun setModule(module: EarningModule): Builder
        fun build(): EarningComponent
    }
}
