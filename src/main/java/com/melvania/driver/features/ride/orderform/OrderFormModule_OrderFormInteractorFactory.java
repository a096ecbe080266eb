/*
 * Supplies an OrderFormInteractor built by OrderFormModule.orderFormInteractor from an
 * OrderFormRepository. The repository comes from an injected provider and is resolved inside
 * provideInstance on every get(). It is then passed to proxyOrderFormInteractor, which invokes the
 * module and fails on null. The static pair lets a caller build the interactor from a provider or
 * from a repository already in hand.
 */
package com.melvania.driver.features.ride.orderform;

import com.melvania.driver.features.ride.orderform.data.OrderFormRepository;
import com.melvania.driver.features.ride.orderform.domain.OrderFormInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderFormModule_OrderFormInteractorFactory implements Factory<OrderFormInteractor> {
  private final OrderFormModule module;

  private final Provider<OrderFormRepository> orderFormRepositoryProvider;

  public OrderFormModule_OrderFormInteractorFactory(OrderFormModule module,
      Provider<OrderFormRepository> orderFormRepositoryProvider) {
    this.module = module;
    this.orderFormRepositoryProvider = orderFormRepositoryProvider;
  }

  public static OrderFormModule_OrderFormInteractorFactory create(OrderFormModule module,
      Provider<OrderFormRepository> orderFormRepositoryProvider) {
    return new OrderFormModule_OrderFormInteractorFactory(module, orderFormRepositoryProvider);
  }

  public static OrderFormInteractor provideInstance(OrderFormModule module,
      Provider<OrderFormRepository> orderFormRepositoryProvider) {
    // The repository provider is asked once per call; whether it yields a shared or a fresh
    // repository depends on that provider, not on this class.
    return proxyOrderFormInteractor(module, orderFormRepositoryProvider.get());
  }

  public static OrderFormInteractor proxyOrderFormInteractor(OrderFormModule instance,
      OrderFormRepository orderFormRepository) {
    // A null return from the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.orderFormInteractor(orderFormRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderFormInteractor get() {
    return provideInstance(module, orderFormRepositoryProvider);
  }
}
