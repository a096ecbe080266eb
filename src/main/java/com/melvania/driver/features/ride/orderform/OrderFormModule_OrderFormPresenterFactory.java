/*
 * Supplies an OrderFormPresenter from OrderFormModule.orderFormPresenter, giving it the
 * OrderFormInteractor obtained from an injected provider. Control runs from get() to
 * provideInstance, which resolves the interactor. It then passes to proxyOrderFormPresenter, which
 * calls the module and turns a null result into an exception. Every get() repeats the whole chain,
 * and the factory keeps no presenter of its own.
 */
package com.melvania.driver.features.ride.orderform;

import com.melvania.driver.features.ride.orderform.domain.OrderFormInteractor;
import com.melvania.driver.features.ride.orderform.presentation.OrderFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderFormModule_OrderFormPresenterFactory implements Factory<OrderFormPresenter> {
  private final OrderFormModule module;

  private final Provider<OrderFormInteractor> orderFormInteractorProvider;

  public OrderFormModule_OrderFormPresenterFactory(OrderFormModule module,
      Provider<OrderFormInteractor> orderFormInteractorProvider) {
    this.module = module;
    this.orderFormInteractorProvider = orderFormInteractorProvider;
  }

  public static OrderFormModule_OrderFormPresenterFactory create(OrderFormModule module,
      Provider<OrderFormInteractor> orderFormInteractorProvider) {
    return new OrderFormModule_OrderFormPresenterFactory(module, orderFormInteractorProvider);
  }

  public static OrderFormPresenter provideInstance(OrderFormModule module,
      Provider<OrderFormInteractor> orderFormInteractorProvider) {
    return proxyOrderFormPresenter(module, orderFormInteractorProvider.get());
  }

  public static OrderFormPresenter proxyOrderFormPresenter(OrderFormModule instance,
      OrderFormInteractor orderFormInteractor) {
    // Rejecting null here with a NullPointerException and this message stops a null presenter from
    // reaching whatever consumes it.
    return Preconditions.checkNotNull(instance.orderFormPresenter(orderFormInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderFormPresenter get() {
    return provideInstance(module, orderFormInteractorProvider);
  }
}
