/*
 * Creates the MigrationOffboardingCoordinatorImpl by calling the module's
 * provideOffboardingMigrationCoordinator with a component and a tracking manager. get() and
 * provideInstance obtain both values from their providers on every call, and
 * proxyProvideOffboardingMigrationCoordinator null-checks the module's result. The component
 * passes its own instance as the component provider and wraps this factory in DoubleCheck.
 */
package com.melvania.driver.features.migration.offboarding;

import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationOffboardingModule_ProvideOffboardingMigrationCoordinatorFactory implements Factory<MigrationOffboardingCoordinatorImpl> {
  private final MigrationOffboardingModule module;

  /**
   * In the inner component this is an InstanceFactory over the inner component itself, so the
   * coordinator receives the component it belongs to.
   */
  private final Provider<MigrationOffboardingComponent> componentProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public MigrationOffboardingModule_ProvideOffboardingMigrationCoordinatorFactory(
      MigrationOffboardingModule module,
      Provider<MigrationOffboardingComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public MigrationOffboardingCoordinatorImpl get() {
    return provideInstance(module, componentProvider, trackingManagerProvider);
  }

  public static MigrationOffboardingModule_ProvideOffboardingMigrationCoordinatorFactory create(
      MigrationOffboardingModule module, Provider<MigrationOffboardingComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new MigrationOffboardingModule_ProvideOffboardingMigrationCoordinatorFactory(module, componentProvider, trackingManagerProvider);
  }

  public static MigrationOffboardingCoordinatorImpl provideInstance(
      MigrationOffboardingModule module, Provider<MigrationOffboardingComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Java evaluates arguments left to right, so the component provider's get() runs before the
    // tracking manager provider's. An exception from either means the module is never called.
    return proxyProvideOffboardingMigrationCoordinator(module, componentProvider.get(), trackingManagerProvider.get());
  }

  public static MigrationOffboardingCoordinatorImpl proxyProvideOffboardingMigrationCoordinator(
      MigrationOffboardingModule instance, MigrationOffboardingComponent component,
      TrackingManager trackingManager) {
    MigrationOffboardingCoordinatorImpl coordinator = instance.provideOffboardingMigrationCoordinator(component, trackingManager);
    // A null return from the module becomes a NullPointerException with this message, so callers
    // never receive a null coordinator implementation.
    Preconditions.checkNotNull(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }
}
