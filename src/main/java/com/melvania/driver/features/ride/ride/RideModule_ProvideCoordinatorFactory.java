/*
 * Builds a RideCoordinator on demand from five inputs: a TrackingManager, builders for the ride
 * details, ride cancel and search address components, and a RideComponent. Each get() goes to
 * provideInstance, which pulls one value from every Provider, then to proxyProvideCoordinator,
 * which passes them to RideModule.provideCoordinator and rejects a null result. The factory keeps
 * no instance of its own, so every get() asks the module again; whether that yields a fresh
 * coordinator depends on the module and on how the factory is bound.
 */
package com.melvania.driver.features.ride.ride;

import com.melvania.driver.features.address.SearchAddressComponent;
import com.melvania.driver.features.ride.cancel.RideCancelComponent;
import com.melvania.driver.features.ride.detail.RideDetailsComponent;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideModule_ProvideCoordinatorFactory implements Factory<RideCoordinator> {
  /**
   * Module whose provideCoordinator does the construction; it is not checked for null here, so a
   * null module only fails, with a NullPointerException, once get() runs.
   */
  private final RideModule module;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<RideDetailsComponent.Builder> rideDetailsBuilderProvider;

  private final Provider<RideCancelComponent.Builder> rideCancelBuilderProvider;

  /**
   * The coordinator receives a RideComponent alongside the three builders; as a Provider it is
   * only resolved when get() runs, not when this factory is built.
   */
  private final Provider<RideComponent> rideComponentProvider;

  private final Provider<SearchAddressComponent.Builder> searchAddressBuilderProvider;

  /**
   * Stores the providers without calling any of them, so building the factory never triggers
   * construction of a dependency.
   */
  public RideModule_ProvideCoordinatorFactory(RideModule module,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<RideDetailsComponent.Builder> rideDetailsBuilderProvider,
      Provider<RideCancelComponent.Builder> rideCancelBuilderProvider,
      Provider<RideComponent> rideComponentProvider,
      Provider<SearchAddressComponent.Builder> searchAddressBuilderProvider) {
    this.module = module;
    this.trackingManagerProvider = trackingManagerProvider;
    this.rideDetailsBuilderProvider = rideDetailsBuilderProvider;
    this.rideCancelBuilderProvider = rideCancelBuilderProvider;
    this.rideComponentProvider = rideComponentProvider;
    this.searchAddressBuilderProvider = searchAddressBuilderProvider;
  }

  @Override
  public RideCoordinator get() {
    return
        provideInstance(
            module,
            trackingManagerProvider,
            rideDetailsBuilderProvider,
            rideCancelBuilderProvider,
            rideComponentProvider,
            searchAddressBuilderProvider);
  }

  /**
   * Only wraps the arguments in a new factory, with the same effect as calling the constructor.
   */
  public static RideModule_ProvideCoordinatorFactory create(RideModule module,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<RideDetailsComponent.Builder> rideDetailsBuilderProvider,
      Provider<RideCancelComponent.Builder> rideCancelBuilderProvider,
      Provider<RideComponent> rideComponentProvider,
      Provider<SearchAddressComponent.Builder> searchAddressBuilderProvider) {
    return new RideModule_ProvideCoordinatorFactory(
        module,
        trackingManagerProvider,
        rideDetailsBuilderProvider,
        rideCancelBuilderProvider,
        rideComponentProvider,
        searchAddressBuilderProvider);
  }

  /**
   * Resolves every provider exactly once per call, in parameter order: tracking manager, details
   * builder, cancel builder, component, search address builder; a provider that throws stops the
   * chain before the module is reached.
   */
  public static RideCoordinator provideInstance(RideModule module,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<RideDetailsComponent.Builder> rideDetailsBuilderProvider,
      Provider<RideCancelComponent.Builder> rideCancelBuilderProvider,
      Provider<RideComponent> rideComponentProvider,
      Provider<SearchAddressComponent.Builder> searchAddressBuilderProvider) {
    return
        proxyProvideCoordinator(
            module,
            trackingManagerProvider.get(),
            rideDetailsBuilderProvider.get(),
            rideCancelBuilderProvider.get(),
            rideComponentProvider.get(),
            searchAddressBuilderProvider.get());
  }

  public static RideCoordinator proxyProvideCoordinator(RideModule instance,
      TrackingManager trackingManager,
      RideDetailsComponent.Builder rideDetailsBuilder,
      RideCancelComponent.Builder rideCancelBuilder,
      RideComponent rideComponent,
      SearchAddressComponent.Builder searchAddressBuilder) {
    RideCoordinator coordinator = instance.provideCoordinator(
        trackingManager,
        rideDetailsBuilder,
        rideCancelBuilder,
        rideComponent,
        searchAddressBuilder);
    // Turns a null from provideCoordinator into a NullPointerException with this message, so a
    // caller of get() never receives a null coordinator.
    Preconditions.checkNotNull(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }
}
