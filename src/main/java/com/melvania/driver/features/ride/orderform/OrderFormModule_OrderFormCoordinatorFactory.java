/*
 * Supplies an OrderFormCoordinator by passing the OrderFormComponent from its provider to
 * OrderFormModule.orderFormCoordinator. get() goes through provideInstance, which resolves the
 * component, and then through proxyOrderFormCoordinator, which calls the module and rejects null.
 * No result is cached, so each get() calls the module again.
 */
package com.melvania.driver.features.ride.orderform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderFormModule_OrderFormCoordinatorFactory implements Factory<OrderFormCoordinator> {
  private final OrderFormModule module;

  private final Provider<OrderFormComponent> orderFormComponentProvider;

  public OrderFormModule_OrderFormCoordinatorFactory(OrderFormModule module,
      Provider<OrderFormComponent> orderFormComponentProvider) {
    this.module = module;
    this.orderFormComponentProvider = orderFormComponentProvider;
  }

  public static OrderFormModule_OrderFormCoordinatorFactory create(OrderFormModule module,
      Provider<OrderFormComponent> orderFormComponentProvider) {
    return new OrderFormModule_OrderFormCoordinatorFactory(module, orderFormComponentProvider);
  }

  public static OrderFormCoordinator provideInstance(OrderFormModule module,
      Provider<OrderFormComponent> orderFormComponentProvider) {
    return proxyOrderFormCoordinator(module, orderFormComponentProvider.get());
  }

  public static OrderFormCoordinator proxyOrderFormCoordinator(OrderFormModule instance,
      OrderFormComponent orderFormComponent) {
    // Throws a NullPointerException with this message if the module method returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNull(instance.orderFormCoordinator(orderFormComponent), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderFormCoordinator get() {
    return provideInstance(module, orderFormComponentProvider);
  }
}
