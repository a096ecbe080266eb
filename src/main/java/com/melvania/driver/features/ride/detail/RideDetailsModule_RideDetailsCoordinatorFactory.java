/*
 * Supplies RideDetailsCoordinator objects to the dependency graph by delegating to
 * RideDetailsModule.rideDetailsCoordinator. get() hands the stored module and providers to
 * provideInstance, which resolves each provider and passes the component and the two builders to
 * proxyRideDetailsCoordinator. That method calls the module and rejects a null result, so every
 * path out of this class yields a non-null coordinator. The static create and provideInstance
 * methods let other code obtain the factory or a coordinator without keeping an instance of this
 * class.
 */
package com.melvania.driver.features.ride.detail;

import com.melvania.driver.features.ride.orderform.OrderFormComponent;
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideDetailsModule_RideDetailsCoordinatorFactory implements Factory<RideDetailsCoordinator> {
  private final RideDetailsModule module;

  private final Provider<RideDetailsComponent> rideDetailsComponentProvider;

  private final Provider<OrderFormComponent.Builder> orderFormBuilderProvider;

  private final Provider<RidePriceDetailsComponent.Builder> ridePriceDetailBuilderProvider;

  public RideDetailsModule_RideDetailsCoordinatorFactory(RideDetailsModule module,
      Provider<RideDetailsComponent> rideDetailsComponentProvider,
      Provider<OrderFormComponent.Builder> orderFormBuilderProvider,
      Provider<RidePriceDetailsComponent.Builder> ridePriceDetailBuilderProvider) {
    this.module = module;
    this.rideDetailsComponentProvider = rideDetailsComponentProvider;
    this.orderFormBuilderProvider = orderFormBuilderProvider;
    this.ridePriceDetailBuilderProvider = ridePriceDetailBuilderProvider;
  }

  public static RideDetailsModule_RideDetailsCoordinatorFactory create(
      RideDetailsModule module, Provider<RideDetailsComponent> rideDetailsComponentProvider,
      Provider<OrderFormComponent.Builder> orderFormBuilderProvider,
      Provider<RidePriceDetailsComponent.Builder> ridePriceDetailBuilderProvider) {
    return new RideDetailsModule_RideDetailsCoordinatorFactory(module, rideDetailsComponentProvider, orderFormBuilderProvider, ridePriceDetailBuilderProvider);
  }

  public static RideDetailsCoordinator provideInstance(RideDetailsModule module,
      Provider<RideDetailsComponent> rideDetailsComponentProvider,
      Provider<OrderFormComponent.Builder> orderFormBuilderProvider,
      Provider<RidePriceDetailsComponent.Builder> ridePriceDetailBuilderProvider) {
    // Arguments are evaluated left to right, so the component provider is asked first, then the
    // order form builder, then the price details builder, and each value is fetched fresh on this
    // call.
    return proxyRideDetailsCoordinator(module, rideDetailsComponentProvider.get(), orderFormBuilderProvider.get(), ridePriceDetailBuilderProvider.get());
  }

  public static RideDetailsCoordinator proxyRideDetailsCoordinator(RideDetailsModule instance,
      RideDetailsComponent component, OrderFormComponent.Builder builder,
      RidePriceDetailsComponent.Builder builder1) {
    RideDetailsCoordinator coordinator = instance.rideDetailsCoordinator(component, builder, builder1);
    // If the module returns null, Dagger's Preconditions throws a NullPointerException with this
    // message instead of letting null reach the caller.
    Preconditions.checkNotNull(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }

  @Override
  public RideDetailsCoordinator get() {
    // Nothing is cached here: each get() resolves all three providers again and asks the module
    // for another coordinator.
    return provideInstance(module, rideDetailsComponentProvider, orderFormBuilderProvider, ridePriceDetailBuilderProvider);
  }
}
