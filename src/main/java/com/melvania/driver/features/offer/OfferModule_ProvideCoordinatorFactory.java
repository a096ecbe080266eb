/*
 * Produces the OfferCoordinator by handing an OfferComponent and a TrackingManager to
 * OfferModule.provideCoordinator. The factory stores the module and two providers. get() calls
 * provideInstance, which resolves the component first and the tracking manager second.
 * proxyProvideCoordinator then calls the module and refuses a null coordinator. Each get() repeats
 * this whole sequence, and no coordinator is kept between calls.
 */
package com.melvania.driver.features.offer;

import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideCoordinatorFactory implements Factory<OfferCoordinator> {
  private final OfferModule module;

  /**
   * Resolved in provideInstance, not in the constructor, so the component need not be obtainable
   * when this factory is created.
   */
  private final Provider<OfferComponent> componentProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public OfferModule_ProvideCoordinatorFactory(
      OfferModule module,
      Provider<OfferComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public OfferCoordinator get() {
    return provideInstance(module, componentProvider, trackingManagerProvider);
  }

  public static OfferModule_ProvideCoordinatorFactory create(
      OfferModule module,
      Provider<OfferComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new OfferModule_ProvideCoordinatorFactory(
        module, componentProvider, trackingManagerProvider);
  }

  public static OfferCoordinator provideInstance(
      OfferModule module,
      Provider<OfferComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // If the component provider throws, the tracking manager provider is never asked and the
    // module method is not reached.
    return proxyProvideCoordinator(module, componentProvider.get(), trackingManagerProvider.get());
  }

  public static OfferCoordinator proxyProvideCoordinator(OfferModule instance,
      OfferComponent component, TrackingManager trackingManager) {
    // A null coordinator from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideCoordinator(component, trackingManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
