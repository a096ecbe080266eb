/*
 * Builds the MigrationOffboardingPresenter from the module and six dependencies. Each dependency
 * has its own provider, stored in the constructor. get() delegates to provideInstance, which calls
 * every provider's get() once and passes the values to proxyProvidePresenter. That method calls
 * the module's providePresenter and rejects a null result. This factory does no caching of its
 * own; the inner component wraps it in DoubleCheck, so the presenter is built at most once per
 * inner component.
 */
package com.melvania.driver.features.migration.offboarding;

import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.migration.offboarding.presentation.MigrationOffboardingPresenter;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.utility.PackageManagerWrapper;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class MigrationOffboardingModule_ProvidePresenterFactory implements Factory<MigrationOffboardingPresenter> {
  private final MigrationOffboardingModule module;

  /**
   * In the component, this and the idle state, scheduler, driver state and tracking providers are
   * the outer providers, which call the parent dependencies on each get().
   */
  private final Provider<PackageManagerWrapper> packageManagerWrapperProvider;

  /**
   * In the component, this is the memoized coordinator provider, so the presenter gets the same
   * coordinator instance as the inner component's getCoordinator().
   */
  private final Provider<MigrationOffboardingCoordinator> coordinatorProvider;

  private final Provider<IdleStateRepository> idleStateRepositoryProvider;

  /**
   * Wired to the outer IoSchedulerProvider. Its value is passed to the module as the ioScheduler
   * argument.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<DriverStateManager> driverStateManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public MigrationOffboardingModule_ProvidePresenterFactory(MigrationOffboardingModule module,
      Provider<PackageManagerWrapper> packageManagerWrapperProvider,
      Provider<MigrationOffboardingCoordinator> coordinatorProvider,
      Provider<IdleStateRepository> idleStateRepositoryProvider, Provider<Scheduler> schedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.packageManagerWrapperProvider = packageManagerWrapperProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.idleStateRepositoryProvider = idleStateRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public MigrationOffboardingPresenter get() {
    // Passes the stored providers unchanged, so this equals calling provideInstance directly.
    return provideInstance(module, packageManagerWrapperProvider, coordinatorProvider, idleStateRepositoryProvider, schedulerProvider, driverStateManagerProvider, trackingManagerProvider);
  }

  public static MigrationOffboardingModule_ProvidePresenterFactory create(
      MigrationOffboardingModule module,
      Provider<PackageManagerWrapper> packageManagerWrapperProvider,
      Provider<MigrationOffboardingCoordinator> coordinatorProvider,
      Provider<IdleStateRepository> idleStateRepositoryProvider, Provider<Scheduler> schedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new MigrationOffboardingModule_ProvidePresenterFactory(module, packageManagerWrapperProvider, coordinatorProvider, idleStateRepositoryProvider, schedulerProvider, driverStateManagerProvider, trackingManagerProvider);
  }

  public static MigrationOffboardingPresenter provideInstance(
      MigrationOffboardingModule module,
      Provider<PackageManagerWrapper> packageManagerWrapperProvider,
      Provider<MigrationOffboardingCoordinator> coordinatorProvider,
      Provider<IdleStateRepository> idleStateRepositoryProvider, Provider<Scheduler> schedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Provider get() calls run left to right: package manager wrapper, coordinator, idle state
    // repository, scheduler, driver state manager, tracking manager. If one throws, the later
    // providers are not called and the module is never invoked. Example: with a null idle state
    // repository from the parent, the outer provider throws before the scheduler is requested.
    return proxyProvidePresenter(module, packageManagerWrapperProvider.get(), coordinatorProvider.get(), idleStateRepositoryProvider.get(), schedulerProvider.get(), driverStateManagerProvider.get(), trackingManagerProvider.get());
  }

  public static MigrationOffboardingPresenter proxyProvidePresenter(
      MigrationOffboardingModule instance, PackageManagerWrapper packageManagerWrapper,
      MigrationOffboardingCoordinator coordinator, IdleStateRepository idleStateRepository,
      Scheduler ioScheduler, DriverStateManager driverStateManager,
      TrackingManager trackingManager) {
    // The argument order must match the module method's parameters. Two of them share no type, so
    // a swap would not compile, but reordering same-typed parameters would pass silently.
    MigrationOffboardingPresenter presenter = instance.providePresenter(packageManagerWrapper, coordinator, idleStateRepository, ioScheduler, driverStateManager, trackingManager);
    // A null presenter from the module throws NullPointerException with this message instead of
    // being returned.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
