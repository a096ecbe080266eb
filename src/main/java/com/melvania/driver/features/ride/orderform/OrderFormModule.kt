/*
 * Builds the order form's object graph. The repository wraps a Retrofit-created OrderFormApi and
 * runs it on the injected scheduler. The interactor combines that repository with the dismiss
 * callback. The presenter and the view holder are built on top of the interactor. The container
 * view and the dismiss callback come from whoever constructs the module.
 */
package com.melvania.driver.features.ride.orderform

import android.view.ViewGroup

import com.melvania.driver.features.ride.orderform.data.OrderFormApi
import com.melvania.driver.features.ride.orderform.data.OrderFormRepository
import com.melvania.driver.features.ride.orderform.data.OrderFormRepositoryImpl
import com.melvania.driver.features.ride.orderform.domain.OrderFormInteractor
import com.melvania.driver.features.ride.orderform.domain.OrderFormInteractorImpl
import com.melvania.driver.features.ride.orderform.presentation.OrderFormPresenter
import com.melvania.driver.features.ride.orderform.presentation.OrderFormViewHolder

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import retrofit2.Retrofit

@Module
class OrderFormModule(
    private val container: ViewGroup,
    private val dismissCallback: () -> Unit
) {

    @Provides
    fun orderFormCoordinator(orderFormComponent: OrderFormComponent) = OrderFormCoordinator(orderFormComponent)

    @Provides
    fun orderFormInteractor(
        orderFormRepository: OrderFormRepository
    ): OrderFormInteractor =
        OrderFormInteractorImpl(dismissCallback, orderFormRepository)

    @Provides
    fun orderFormPresenter(orderFormInteractor: OrderFormInteractor) =
        OrderFormPresenter(orderFormInteractor)

    @Provides
    fun orderFormViewHolder(
        orderFormInteractor: OrderFormInteractor,
        orderFormPresenter: OrderFormPresenter
    ) = OrderFormViewHolder(container).apply {
        // One presenter instance serves as both presenter and outputs, while the interactor is
        // wired as inputs, so view events go to the interactor and display values come from the
        // presenter.
        presenter = orderFormPresenter
        outputs = orderFormPresenter
        inputs = orderFormInteractor
    }

    @Provides
    fun orderFormRepository(
        retrofit: Retrofit,
        ioScheduler: Scheduler
    ): OrderFormRepository =
        OrderFormRepositoryImpl(
            retrofit.create(OrderFormApi::class.java),
            ioScheduler
        )

}
