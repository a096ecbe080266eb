/*
 * Supplies a RidePriceDetailsCoordinator by giving the RidePriceDetailsComponent from its provider
 * to RidePriceDetailsModule.ridePriceDetailsCoordinator. get() routes through provideInstance,
 * which resolves the component, and then through proxyRidePriceDetailsCoordinator, which runs the
 * module method and rejects null. The static methods also let a caller skip the factory object and
 * pass in a provider or an already resolved component.
 */
package com.melvania.driver.features.ride.pricedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RidePriceDetailsModule_RidePriceDetailsCoordinatorFactory implements Factory<RidePriceDetailsCoordinator> {
  private final RidePriceDetailsModule module;

  private final Provider<RidePriceDetailsComponent> ridePriceDetailsComponentProvider;

  public RidePriceDetailsModule_RidePriceDetailsCoordinatorFactory(
      RidePriceDetailsModule module,
      Provider<RidePriceDetailsComponent> ridePriceDetailsComponentProvider) {
    this.module = module;
    this.ridePriceDetailsComponentProvider = ridePriceDetailsComponentProvider;
  }

  public static RidePriceDetailsModule_RidePriceDetailsCoordinatorFactory create(
      RidePriceDetailsModule module,
      Provider<RidePriceDetailsComponent> ridePriceDetailsComponentProvider) {
    return new RidePriceDetailsModule_RidePriceDetailsCoordinatorFactory(module, ridePriceDetailsComponentProvider);
  }

  public static RidePriceDetailsCoordinator provideInstance(RidePriceDetailsModule module,
      Provider<RidePriceDetailsComponent> ridePriceDetailsComponentProvider) {
    // The component provider is asked on every call, because the factory stores no resolved
    // component.
    return proxyRidePriceDetailsCoordinator(module, ridePriceDetailsComponentProvider.get());
  }

  public static RidePriceDetailsCoordinator proxyRidePriceDetailsCoordinator(
      RidePriceDetailsModule instance, RidePriceDetailsComponent ridePriceDetailsComponent) {
    // A null from the module method raises a NullPointerException with this message, so a
    // coordinator is always returned or the call fails.
    return Preconditions.checkNotNull(instance.ridePriceDetailsCoordinator(ridePriceDetailsComponent), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RidePriceDetailsCoordinator get() {
    return provideInstance(module, ridePriceDetailsComponentProvider);
  }
}
