package com.melvania.driver.features.migration.offboarding;

import com.melvania.driver.utility.tracking.TrackingManager;

import f.c.c;
import f.c.g_2;

import g.a.a;

public final class MigrationOffboardingModule_ProvideOffboardingMigrationCoordinatorFactory implements c<MigrationOffboardingCoordinatorImpl> {
  private final MigrationOffboardingModule module;

  /**
   * Takes the component through a provider. get() is called only when a coordinator is requested,
   * not in create(), so the component can be wired into this factory while its own initialize is
   * still running.
   */
  private final a<MigrationOffboardingComponent> componentProvider;

  private final a<TrackingManager> trackingManagerProvider;

  public MigrationOffboardingModule_ProvideOffboardingMigrationCoordinatorFactory(
      MigrationOffboardingModule module,
      a<MigrationOffboardingComponent> componentProvider,
      a<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public MigrationOffboardingCoordinatorImpl get() {
    return provideInstance(module, componentProvider, trackingManagerProvider);
  }

  public static MigrationOffboardingModule_ProvideOffboardingMigrationCoordinatorFactory create(
      MigrationOffboardingModule module, a<MigrationOffboardingComponent> componentProvider,
      a<TrackingManager> trackingManagerProvider) {
    return new MigrationOffboardingModule_ProvideOffboardingMigrationCoordinatorFactory(module, componentProvider, trackingManagerProvider);
  }

  public static MigrationOffboardingCoordinatorImpl provideInstance(
      MigrationOffboardingModule module, a<MigrationOffboardingComponent> componentProvider,
      a<TrackingManager> trackingManagerProvider) {
    // Java evaluates arguments left to right, so the component is obtained before the tracking
    // manager.
    return proxyProvideOffboardingMigrationCoordinator(module, componentProvider.get(), trackingManagerProvider.get());
  }

  public static MigrationOffboardingCoordinatorImpl proxyProvideOffboardingMigrationCoordinator(
      MigrationOffboardingModule instance, MigrationOffboardingComponent component,
      TrackingManager trackingManager) {
    MigrationOffboardingCoordinatorImpl coordinator = instance.provideOffboardingMigrationCoordinator(component, trackingManager);
    g_2.a(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }
}
