package com.melvania.driver.features.migration.offboarding;

import f.c.c;
import f.c.g_2;

import g.a.a;

public final class MigrationOffboardingModule_ProvideCoordinatorFactory implements c<MigrationOffboardingCoordinator> {
  private final MigrationOffboardingModule module;

  private final a<MigrationOffboardingCoordinatorImpl> coordinatorProvider;

  public MigrationOffboardingModule_ProvideCoordinatorFactory(MigrationOffboardingModule module,
      a<MigrationOffboardingCoordinatorImpl> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MigrationOffboardingCoordinator get() {
    return provideInstance(module, coordinatorProvider);
  }

  public static MigrationOffboardingModule_ProvideCoordinatorFactory create(
      MigrationOffboardingModule module,
      a<MigrationOffboardingCoordinatorImpl> coordinatorProvider) {
    return new MigrationOffboardingModule_ProvideCoordinatorFactory(module, coordinatorProvider);
  }

  /**
   * Asks coordinatorProvider on every call; this factory caches nothing.
   */
  public static MigrationOffboardingCoordinator provideInstance(
      MigrationOffboardingModule module,
      a<MigrationOffboardingCoordinatorImpl> coordinatorProvider) {
    return proxyProvideCoordinator(module, coordinatorProvider.get());
  }

  /**
   * Callers get back the coordinator passed in. The result of module.provideCoordinator is
   * discarded, so that call matters only for any effect it has.
   */
  public static MigrationOffboardingCoordinator proxyProvideCoordinator(
      MigrationOffboardingModule instance, MigrationOffboardingCoordinatorImpl coordinator) {
    instance.provideCoordinator(coordinator);
    g_2.a(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }
}
