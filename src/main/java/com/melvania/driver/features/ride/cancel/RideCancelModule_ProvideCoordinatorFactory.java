/*
 * Supplies a RideCancelCoordinator from the module's provideCoordinator, which receives a
 * RideCancelComponent. The component is read from its provider only when get() or provideInstance
 * runs, not when the factory is made. The factory can therefore exist before the component it
 * hands over.
 */
package com.melvania.driver.features.ride.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideCancelModule_ProvideCoordinatorFactory implements Factory<RideCancelCoordinator> {
  private final RideCancelModule module;

  private final Provider<RideCancelComponent> componentProvider;

  public RideCancelModule_ProvideCoordinatorFactory(
      RideCancelModule module,
      Provider<RideCancelComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public RideCancelCoordinator get() {
    return provideInstance(module, componentProvider);
  }

  public static RideCancelCoordinator provideInstance(
      RideCancelModule module,
      Provider<RideCancelComponent> componentProvider) {
    // Each call repeats the provider read and the module call; nothing is cached in this class.
    return proxyProvideCoordinator(module, componentProvider.get());
  }

  public static RideCancelModule_ProvideCoordinatorFactory create(
      RideCancelModule module,
      Provider<RideCancelComponent> componentProvider) {
    return new RideCancelModule_ProvideCoordinatorFactory(module, componentProvider);
  }

  public static RideCancelCoordinator proxyProvideCoordinator(RideCancelModule instance, RideCancelComponent component) {
    // Should provideCoordinator return null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideCoordinator(component), "Cannot return null from a non-@Nullable @Provides method");
  }
}
