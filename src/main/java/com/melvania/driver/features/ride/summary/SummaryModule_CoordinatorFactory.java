/*
 * Builds a SummaryCoordinator by pulling a SummaryComponent and a TrackingManager from their
 * providers and passing both to SummaryModule.coordinator. An instance holds the module and the
 * two providers for the Dagger graph. The static methods let a caller build the coordinator with
 * or without an instance. Control runs get, then provideInstance, then proxyCoordinator. Nothing
 * is cached here, so every get asks both providers again and calls the module method anew.
 */
package com.melvania.driver.features.ride.summary;

import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryModule_CoordinatorFactory implements Factory<SummaryCoordinator> {
  private final SummaryModule module;

  private final Provider<SummaryComponent> componentProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public SummaryModule_CoordinatorFactory(
      SummaryModule module,
      Provider<SummaryComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public SummaryCoordinator get() {
    return provideInstance(module, componentProvider, trackingManagerProvider);
  }

  public static SummaryModule_CoordinatorFactory create(
      SummaryModule module,
      Provider<SummaryComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new SummaryModule_CoordinatorFactory(module, componentProvider, trackingManagerProvider);
  }

  public static SummaryCoordinator provideInstance(
      SummaryModule module,
      Provider<SummaryComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Arguments are evaluated left to right, so the component is fetched before the tracking
    // manager; if either provider throws, the module method is never reached.
    return proxyCoordinator(module, componentProvider.get(), trackingManagerProvider.get());
  }

  /**
   * Throws a NullPointerException with the given message if the module method returns null, so a
   * null coordinator never reaches a caller.
   */
  public static SummaryCoordinator proxyCoordinator(
      SummaryModule instance, SummaryComponent component, TrackingManager trackingManager) {
    return Preconditions.checkNotNull(
        instance.coordinator(component, trackingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
