/*
 * Supplies a RideIn by asking RideModule.provideRideIn to build one from a RideInteractor, which
 * is fetched from its provider each time get() runs. The path is get to provideInstance to
 * proxyProvideRideIn, which throws a NullPointerException instead of returning null.
 */
package com.melvania.driver.features.ride.ride;

import com.melvania.driver.features.ride.ride.domain.RideIn;
import com.melvania.driver.features.ride.ride.domain.RideInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideModule_ProvideRideInFactory implements Factory<RideIn> {
  private final RideModule module;

  /**
   * The interactor is only looked up when get() runs, and each call asks this provider once.
   */
  private final Provider<RideInteractor> rideInteractorProvider;

  public RideModule_ProvideRideInFactory(RideModule module,
      Provider<RideInteractor> rideInteractorProvider) {
    this.module = module;
    this.rideInteractorProvider = rideInteractorProvider;
  }

  @Override
  public RideIn get() {
    return provideInstance(module, rideInteractorProvider);
  }

  public static RideModule_ProvideRideInFactory create(RideModule module,
      Provider<RideInteractor> rideInteractorProvider) {
    return new RideModule_ProvideRideInFactory(module, rideInteractorProvider);
  }

  public static RideIn provideInstance(RideModule module,
      Provider<RideInteractor> rideInteractorProvider) {
    // This is the only step that touches the provider; proxyProvideRideIn works purely on an
    // already resolved interactor.
    return proxyProvideRideIn(module, rideInteractorProvider.get());
  }

  public static RideIn proxyProvideRideIn(RideModule instance, RideInteractor rideInteractor) {
    // The module's result is handed back as the RideIn.
    return Preconditions.checkNotNull(instance.provideRideIn(rideInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
