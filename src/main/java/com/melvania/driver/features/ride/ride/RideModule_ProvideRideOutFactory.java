/*
 * Turns a RidePresenter into the RideOut that RideModule.provideRideOut returns, fetching the
 * presenter from its provider on each get(). The route is get to provideInstance to
 * proxyProvideRideOut, and nothing is cached, so every call consults the module again.
 */
package com.melvania.driver.features.ride.ride;

import com.melvania.driver.features.ride.ride.domain.RideOut;
import com.melvania.driver.features.ride.ride.presentation.RidePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideModule_ProvideRideOutFactory implements Factory<RideOut> {
  private final RideModule module;

  /**
   * The presenter is fetched once per get(); whether repeated calls see the same presenter depends
   * on how this provider is bound.
   */
  private final Provider<RidePresenter> ridePresenterProvider;

  public RideModule_ProvideRideOutFactory(RideModule module,
      Provider<RidePresenter> ridePresenterProvider) {
    this.module = module;
    this.ridePresenterProvider = ridePresenterProvider;
  }

  @Override
  public RideOut get() {
    return provideInstance(module, ridePresenterProvider);
  }

  public static RideModule_ProvideRideOutFactory create(RideModule module,
      Provider<RidePresenter> ridePresenterProvider) {
    return new RideModule_ProvideRideOutFactory(module, ridePresenterProvider);
  }

  public static RideOut provideInstance(RideModule module,
      Provider<RidePresenter> ridePresenterProvider) {
    return proxyProvideRideOut(module, ridePresenterProvider.get());
  }

  public static RideOut proxyProvideRideOut(RideModule instance, RidePresenter ridePresenter) {
    // The module's provides method supplies the RideOut.
    RideOut rideOut = instance.provideRideOut(ridePresenter);
    Preconditions.checkNotNull(rideOut, "Cannot return null from a non-@Nullable @Provides method");
    // The null check covers the value the provides method returned.
    return rideOut;
  }
}
