/*
 * Dagger subcomponent that builds one payment screen's object graph from a PaymentModule, which
 * must be passed to the Builder before build. It exposes the coordinator, the interactor, the
 * back-press handler and both view holders. The module binds the back-press listener to the
 * coordinator itself.
 */
package com.melvania.driver.features.payment

import com.melvania.driver.features.payment.domain.PaymentInteractor
import com.melvania.driver.features.payment.presentation.PaymentDetailViewHolder
import com.melvania.driver.features.payment.presentation.PaymentRootViewHolder
import com.melvania.driver.module.common.BaseActivity
import dagger.Subcomponent

@Subcomponent(modules = [PaymentModule::class])
interface PaymentComponent {
    fun coordinator(): PaymentCoordinator

    fun interactor(): PaymentInteractor

    fun backPressedListener(): BaseActivity.BackPressedListener

    fun rootViewHolder(): PaymentRootViewHolder

    fun detailViewHolder(): PaymentDetailViewHolder

    @Subcomponent.Builder
    interface Builder {
        fun setModule(module: PaymentModule): Builder

        fun build(): PaymentComponent
    }
}
