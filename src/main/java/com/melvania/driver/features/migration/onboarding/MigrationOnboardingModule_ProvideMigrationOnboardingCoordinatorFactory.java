package com.melvania.driver.features.migration.onboarding;

import f.c.c;
import f.c.g_2;

import g.a.a;

/**
 * Each get() builds the coordinator again and keeps nothing. How often a new instance appears
 * depends only on the provider passed in.
 */
public final class MigrationOnboardingModule_ProvideMigrationOnboardingCoordinatorFactory
    implements c<MigrationOnboardingCoordinator> {
  private final MigrationOnboardingModule module;
  private final a<MigrationOnboardingCoordinatorImpl> coordinatorProvider;

  public MigrationOnboardingModule_ProvideMigrationOnboardingCoordinatorFactory(
      MigrationOnboardingModule module,
      a<MigrationOnboardingCoordinatorImpl> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MigrationOnboardingModule_ProvideMigrationOnboardingCoordinatorFactory create(
      MigrationOnboardingModule module,
      a<MigrationOnboardingCoordinatorImpl> coordinatorProvider) {
    return new MigrationOnboardingModule_ProvideMigrationOnboardingCoordinatorFactory(module, coordinatorProvider);
  }

  /**
   * Resolves the implementation from its provider at call time, then passes it to the proxy
   * method.
   */
  public static MigrationOnboardingCoordinator provideInstance(
      MigrationOnboardingModule module,
      a<MigrationOnboardingCoordinatorImpl> coordinatorProvider) {
    return proxyProvideMigrationOnboardingCoordinator(module, coordinatorProvider.get());
  }

  public static MigrationOnboardingCoordinator proxyProvideMigrationOnboardingCoordinator(
      MigrationOnboardingModule module,
      MigrationOnboardingCoordinatorImpl coordinatorImpl) {
    module.provideMigrationOnboardingCoordinator(coordinatorImpl);
    g_2.a(coordinatorImpl, "Cannot return null from a non-@Nullable @Provides method");
    return coordinatorImpl;
  }

  @Override
  public MigrationOnboardingCoordinator get() {
    return provideInstance(module, coordinatorProvider);
  }
}
