/*
 * Supplies a RidePriceDetailsInteractor from RidePriceDetailsModule.ridePriceDetailsInteractor,
 * which takes no arguments. For that reason the factory holds only the module and needs no
 * providers. get() calls provideInstance, which calls proxyRidePriceDetailsInteractor, where the
 * module method runs and a null result is rejected.
 */
package com.melvania.driver.features.ride.pricedetail;

import com.melvania.driver.features.ride.pricedetail.domain.RidePriceDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RidePriceDetailsModule_RidePriceDetailsInteractorFactory implements Factory<RidePriceDetailsInteractor> {
  private final RidePriceDetailsModule module;

  public RidePriceDetailsModule_RidePriceDetailsInteractorFactory(
      RidePriceDetailsModule module) {
    this.module = module;
  }

  public static RidePriceDetailsModule_RidePriceDetailsInteractorFactory create(
      RidePriceDetailsModule module) {
    return new RidePriceDetailsModule_RidePriceDetailsInteractorFactory(module);
  }

  public static RidePriceDetailsInteractor provideInstance(RidePriceDetailsModule module) {
    return proxyRidePriceDetailsInteractor(module);
  }

  public static RidePriceDetailsInteractor proxyRidePriceDetailsInteractor(
      RidePriceDetailsModule instance) {
    // Each call runs the module method anew; a null return becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.ridePriceDetailsInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RidePriceDetailsInteractor get() {
    return provideInstance(module);
  }
}
