/*
 * Supplies a MigrationOnboardingCoordinator by fetching a MigrationOnboardingCoordinatorImpl from
 * its provider and passing it through the module's provide method, which returns it typed as the
 * coordinator interface. get() hands the stored provider to provideInstance, which resolves it and
 * then calls the proxy method, where the null check happens.
 */
package com.melvania.driver.features.migration.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationOnboardingModule_ProvideMigrationOnboardingCoordinatorFactory
    implements Factory<MigrationOnboardingCoordinator> {
  private final MigrationOnboardingModule module;
  private final Provider<MigrationOnboardingCoordinatorImpl> coordinatorProvider;

  public MigrationOnboardingModule_ProvideMigrationOnboardingCoordinatorFactory(
      MigrationOnboardingModule module,
      Provider<MigrationOnboardingCoordinatorImpl> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MigrationOnboardingModule_ProvideMigrationOnboardingCoordinatorFactory create(
      MigrationOnboardingModule module,
      Provider<MigrationOnboardingCoordinatorImpl> coordinatorProvider) {
    return new MigrationOnboardingModule_ProvideMigrationOnboardingCoordinatorFactory(module, coordinatorProvider);
  }

  public static MigrationOnboardingCoordinator provideInstance(
      MigrationOnboardingModule module,
      Provider<MigrationOnboardingCoordinatorImpl> coordinatorProvider) {
    // The provider is resolved on each call, so whether callers share one implementation object
    // depends on how that provider is bound.
    return proxyProvideMigrationOnboardingCoordinator(module, coordinatorProvider.get());
  }

  public static MigrationOnboardingCoordinator proxyProvideMigrationOnboardingCoordinator(
      MigrationOnboardingModule module,
      MigrationOnboardingCoordinatorImpl coordinatorImpl) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching consumers.
    return Preconditions.checkNotNull(
        module.provideMigrationOnboardingCoordinator(coordinatorImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MigrationOnboardingCoordinator get() {
    return provideInstance(module, coordinatorProvider);
  }
}
