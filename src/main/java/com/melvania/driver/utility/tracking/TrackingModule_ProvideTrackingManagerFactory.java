/*
 * A Dagger factory that builds a TrackingManager by calling TrackingModule.provideTrackingManager
 * with a DriverStateManager, a PositionInteractor and a Tracker, each taken from its own provider.
 * get() delegates to the static provideInstance, which resolves all three providers in argument
 * order and then calls proxyProvideTrackingManager. That method checks the module's result and
 * throws NullPointerException with a fixed message if it is null.
 */
package com.melvania.driver.utility.tracking;

import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.position.PositionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideTrackingManagerFactory implements Factory<TrackingManager> {
  private final TrackingModule module;

  private final Provider<DriverStateManager> driverStateManagerProvider;

  private final Provider<PositionInteractor> positionInteractorProvider;

  private final Provider<Tracker> trackerProvider;

  public TrackingModule_ProvideTrackingManagerFactory(
      TrackingModule module,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.positionInteractorProvider = positionInteractorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackingManager get() {
    return provideInstance(module, driverStateManagerProvider, positionInteractorProvider, trackerProvider);
  }

  public static TrackingModule_ProvideTrackingManagerFactory create(
      TrackingModule module,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<Tracker> trackerProvider) {
    return new TrackingModule_ProvideTrackingManagerFactory(module, driverStateManagerProvider, positionInteractorProvider, trackerProvider);
  }

  public static TrackingManager provideInstance(
      TrackingModule module,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<Tracker> trackerProvider) {
    // Each provider is asked on every call with no caching here, so whether the same instances are
    // returned depends on how those providers are bound.
    return proxyProvideTrackingManager(module, driverStateManagerProvider.get(), positionInteractorProvider.get(), trackerProvider.get());
  }

  public static TrackingManager proxyProvideTrackingManager(
      TrackingModule instance,
      DriverStateManager driverStateManager,
      PositionInteractor positionInteractor,
      Tracker tracker) {
    // Preconditions.checkNotNull returns its argument unchanged when it is non-null, so a
    // successful call passes the module's result straight through.
    return Preconditions.checkNotNull(instance.provideTrackingManager(driverStateManager, positionInteractor, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
