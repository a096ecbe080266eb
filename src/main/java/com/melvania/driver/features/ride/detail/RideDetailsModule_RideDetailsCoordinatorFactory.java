package com.melvania.driver.features.ride.detail;

import com.melvania.driver.features.ride.orderform.OrderFormComponent;
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsComponent;

import f.c.c;
import f.c.g_2;

import g.a.a;

/**
 * Supplies a RideDetailsCoordinator from RideDetailsModule. Nothing is cached here, so every get()
 * asks the module again with freshly read dependencies.
 */
public final class RideDetailsModule_RideDetailsCoordinatorFactory implements c<RideDetailsCoordinator> {
  private final RideDetailsModule module;

  private final a<RideDetailsComponent> rideDetailsComponentProvider;

  private final a<OrderFormComponent.Builder> orderFormBuilderProvider;

  private final a<RidePriceDetailsComponent.Builder> ridePriceDetailBuilderProvider;

  public RideDetailsModule_RideDetailsCoordinatorFactory(RideDetailsModule module,
      a<RideDetailsComponent> rideDetailsComponentProvider,
      a<OrderFormComponent.Builder> orderFormBuilderProvider,
      a<RidePriceDetailsComponent.Builder> ridePriceDetailBuilderProvider) {
    this.module = module;
    this.rideDetailsComponentProvider = rideDetailsComponentProvider;
    this.orderFormBuilderProvider = orderFormBuilderProvider;
    this.ridePriceDetailBuilderProvider = ridePriceDetailBuilderProvider;
  }

  public static RideDetailsModule_RideDetailsCoordinatorFactory create(
      RideDetailsModule module, a<RideDetailsComponent> rideDetailsComponentProvider,
      a<OrderFormComponent.Builder> orderFormBuilderProvider,
      a<RidePriceDetailsComponent.Builder> ridePriceDetailBuilderProvider) {
    return new RideDetailsModule_RideDetailsCoordinatorFactory(module, rideDetailsComponentProvider, orderFormBuilderProvider, ridePriceDetailBuilderProvider);
  }

  public static RideDetailsCoordinator provideInstance(RideDetailsModule module,
      a<RideDetailsComponent> rideDetailsComponentProvider,
      a<OrderFormComponent.Builder> orderFormBuilderProvider,
      a<RidePriceDetailsComponent.Builder> ridePriceDetailBuilderProvider) {
    // Providers are read left to right: the component, then the order form builder, then the price
    // detail builder, each exactly once per call.
    return proxyRideDetailsCoordinator(module, rideDetailsComponentProvider.get(), orderFormBuilderProvider.get(), ridePriceDetailBuilderProvider.get());
  }

  public static RideDetailsCoordinator proxyRideDetailsCoordinator(RideDetailsModule instance,
      RideDetailsComponent component, OrderFormComponent.Builder builder,
      RidePriceDetailsComponent.Builder builder1) {
    // The builders are handed over unbuilt, so this factory never builds the order form or price
    // detail components itself.
    RideDetailsCoordinator coordinator = instance.rideDetailsCoordinator(component, builder, builder1);
    // The message states the rule: the module method must not return null here.
    g_2.a(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }

  @Override
  public RideDetailsCoordinator get() {
    return provideInstance(module, rideDetailsComponentProvider, orderFormBuilderProvider, ridePriceDetailBuilderProvider);
  }
}
