/*
 * Supplies an OrderFormViewHolder from OrderFormModule.orderFormViewHolder, which takes both an
 * OrderFormInteractor and an OrderFormPresenter. get() passes the stored module and the two
 * providers to provideInstance. That method resolves the interactor, then the presenter, and hands
 * both to proxyOrderFormViewHolder, which calls the module and rejects null. Each get() resolves
 * both providers again and calls the module again, so the only state kept is the references set in
 * the constructor.
 */
package com.melvania.driver.features.ride.orderform;

import com.melvania.driver.features.ride.orderform.domain.OrderFormInteractor;
import com.melvania.driver.features.ride.orderform.presentation.OrderFormPresenter;
import com.melvania.driver.features.ride.orderform.presentation.OrderFormViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderFormModule_OrderFormViewHolderFactory implements Factory<OrderFormViewHolder> {
  private final OrderFormModule module;

  private final Provider<OrderFormInteractor> orderFormInteractorProvider;

  /**
   * Resolved after the interactor provider on each call; the presenter it yields becomes the
   * second module argument.
   */
  private final Provider<OrderFormPresenter> orderFormPresenterProvider;

  public OrderFormModule_OrderFormViewHolderFactory(OrderFormModule module,
      Provider<OrderFormInteractor> orderFormInteractorProvider,
      Provider<OrderFormPresenter> orderFormPresenterProvider) {
    this.module = module;
    this.orderFormInteractorProvider = orderFormInteractorProvider;
    this.orderFormPresenterProvider = orderFormPresenterProvider;
  }

  public static OrderFormModule_OrderFormViewHolderFactory create(OrderFormModule module,
      Provider<OrderFormInteractor> orderFormInteractorProvider,
      Provider<OrderFormPresenter> orderFormPresenterProvider) {
    return new OrderFormModule_OrderFormViewHolderFactory(module, orderFormInteractorProvider, orderFormPresenterProvider);
  }

  public static OrderFormViewHolder provideInstance(OrderFormModule module,
      Provider<OrderFormInteractor> orderFormInteractorProvider,
      Provider<OrderFormPresenter> orderFormPresenterProvider) {
    // Arguments are evaluated left to right, so the interactor provider is always asked before the
    // presenter provider.
    return proxyOrderFormViewHolder(module, orderFormInteractorProvider.get(), orderFormPresenterProvider.get());
  }

  public static OrderFormViewHolder proxyOrderFormViewHolder(OrderFormModule instance,
      OrderFormInteractor orderFormInteractor, OrderFormPresenter orderFormPresenter) {
    // A null view holder from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.orderFormViewHolder(orderFormInteractor, orderFormPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderFormViewHolder get() {
    return provideInstance(module, orderFormInteractorProvider, orderFormPresenterProvider);
  }
}
