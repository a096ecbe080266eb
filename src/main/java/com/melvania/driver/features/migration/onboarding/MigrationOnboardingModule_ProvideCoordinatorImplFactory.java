/*
 * Builds a MigrationOnboardingCoordinatorImpl from the owning component and a TrackingManager
 * through MigrationOnboardingModule.provideCoordinatorImpl. The component provider lets the
 * coordinator reach the component it belongs to. In the activity component that provider returns
 * the inner component itself, so the coordinator works with the same graph it was created in.
 * Without outside caching, every get() creates a new coordinator.
 */
package com.melvania.driver.features.migration.onboarding;

import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationOnboardingModule_ProvideCoordinatorImplFactory implements Factory<MigrationOnboardingCoordinatorImpl> {
  private final MigrationOnboardingModule module;

  private final Provider<MigrationOnboardingComponent> componentProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public MigrationOnboardingModule_ProvideCoordinatorImplFactory(MigrationOnboardingModule module,
      Provider<MigrationOnboardingComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public MigrationOnboardingCoordinatorImpl get() {
    return provideInstance(module, componentProvider, trackingManagerProvider);
  }

  public static MigrationOnboardingCoordinatorImpl provideInstance(MigrationOnboardingModule module,
      Provider<MigrationOnboardingComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // The component is fetched before the tracking manager. In the activity component the tracking
    // manager provider reads the parent dependencies again on each call.
    return proxyProvideCoordinatorImpl(module, componentProvider.get(), trackingManagerProvider.get());
  }

  public static MigrationOnboardingModule_ProvideCoordinatorImplFactory create(
      MigrationOnboardingModule module, Provider<MigrationOnboardingComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new MigrationOnboardingModule_ProvideCoordinatorImplFactory(module, componentProvider, trackingManagerProvider);
  }

  public static MigrationOnboardingCoordinatorImpl proxyProvideCoordinatorImpl(
      MigrationOnboardingModule instance, MigrationOnboardingComponent component,
      TrackingManager trackingManager) {
    // A null coordinator from the module becomes a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideCoordinatorImpl(component, trackingManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
