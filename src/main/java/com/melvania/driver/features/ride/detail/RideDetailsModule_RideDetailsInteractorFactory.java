/*
 * Supplies RideDetailsInteractor objects by resolving a RideDetailsCoordinator from its provider
 * and passing it to RideDetailsModule.rideDetailsInteractor. get() goes through provideInstance to
 * proxyRideDetailsInteractor, and the last step refuses a null interactor.
 */
package com.melvania.driver.features.ride.detail;

import com.melvania.driver.features.ride.detail.domain.RideDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideDetailsModule_RideDetailsInteractorFactory implements Factory<RideDetailsInteractor> {
  private final RideDetailsModule module;

  private final Provider<RideDetailsCoordinator> rideDetailsCoordinatorProvider;

  public RideDetailsModule_RideDetailsInteractorFactory(RideDetailsModule module,
      Provider<RideDetailsCoordinator> rideDetailsCoordinatorProvider) {
    this.module = module;
    this.rideDetailsCoordinatorProvider = rideDetailsCoordinatorProvider;
  }

  public static RideDetailsModule_RideDetailsInteractorFactory create(RideDetailsModule module,
      Provider<RideDetailsCoordinator> rideDetailsCoordinatorProvider) {
    return new RideDetailsModule_RideDetailsInteractorFactory(module, rideDetailsCoordinatorProvider);
  }

  public static RideDetailsInteractor provideInstance(RideDetailsModule module,
      Provider<RideDetailsCoordinator> rideDetailsCoordinatorProvider) {
    // The coordinator provider is resolved at this point on every call, so the interactor's
    // coordinator comes from whatever that provider returns at that moment.
    return proxyRideDetailsInteractor(module, rideDetailsCoordinatorProvider.get());
  }

  public static RideDetailsInteractor proxyRideDetailsInteractor(RideDetailsModule instance,
      RideDetailsCoordinator coordinator) {
    RideDetailsInteractor interactor = instance.rideDetailsInteractor(coordinator);
    // A null return from the module method ends in a NullPointerException carrying this message.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public RideDetailsInteractor get() {
    // Without caching in this class, repeated get() calls create the interactor anew each time.
    return provideInstance(module, rideDetailsCoordinatorProvider);
  }
}
