/*
 * Supplies the MigrationOffboardingCoordinator binding from a provider of
 * MigrationOffboardingCoordinatorImpl. get() and provideInstance pull one value per call, and
 * proxyProvideCoordinator returns that same object typed as the interface. Nothing is cached here;
 * memoization comes from wrapping this factory in DoubleCheck.
 */
package com.melvania.driver.features.migration.offboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationOffboardingModule_ProvideCoordinatorFactory implements Factory<MigrationOffboardingCoordinator> {
  private final MigrationOffboardingModule module;

  private final Provider<MigrationOffboardingCoordinatorImpl> coordinatorProvider;

  public MigrationOffboardingModule_ProvideCoordinatorFactory(MigrationOffboardingModule module,
      Provider<MigrationOffboardingCoordinatorImpl> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MigrationOffboardingCoordinator get() {
    return provideInstance(module, coordinatorProvider);
  }

  public static MigrationOffboardingModule_ProvideCoordinatorFactory create(
      MigrationOffboardingModule module,
      Provider<MigrationOffboardingCoordinatorImpl> coordinatorProvider) {
    return new MigrationOffboardingModule_ProvideCoordinatorFactory(module, coordinatorProvider);
  }

  public static MigrationOffboardingCoordinator provideInstance(
      MigrationOffboardingModule module,
      Provider<MigrationOffboardingCoordinatorImpl> coordinatorProvider) {
    // The implementation provider's get() runs on every call. With the DoubleCheck-wrapped
    // provider the component passes, that yields the same instance each time for one inner
    // component.
    return proxyProvideCoordinator(module, coordinatorProvider.get());
  }

  public static MigrationOffboardingCoordinator proxyProvideCoordinator(
      MigrationOffboardingModule instance, MigrationOffboardingCoordinatorImpl coordinator) {
    instance.provideCoordinator(coordinator);
    // A null coordinator throws NullPointerException with this message. Otherwise the argument
    // itself is returned, so the caller gets exactly the object the implementation provider
    // produced.
    Preconditions.checkNotNull(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }
}
