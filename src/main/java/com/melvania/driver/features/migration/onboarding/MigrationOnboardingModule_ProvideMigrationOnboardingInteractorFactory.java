/*
 * Builds a MigrationOnboardingInteractor from ten dependencies: a coordinator, a migration
 * repository, a Retrofit instance, two schedulers, the driver state manager, an Android Context,
 * the idle state repository, the tracking manager and the profile repository. Each dependency is
 * held as a Provider and only resolved when get() runs, so constructing this factory does no work.
 * get() passes its stored providers to provideInstance, which resolves them and calls the proxy
 * method; that method invokes the module and rejects a null result.
 */
package com.melvania.driver.features.migration.onboarding;

import android.content.Context;

import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.migration.onboarding.data.MigrationOnboardingRepository;
import com.melvania.driver.features.migration.onboarding.domain.MigrationOnboardingInteractor;
import com.melvania.driver.features.profile.data.ProfileRepository;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class MigrationOnboardingModule_ProvideMigrationOnboardingInteractorFactory implements Factory<MigrationOnboardingInteractor> {
  private final MigrationOnboardingModule module;

  private final Provider<MigrationOnboardingCoordinator> coordinatorProvider;

  private final Provider<MigrationOnboardingRepository> migrationRepositoryProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The two scheduler providers share a type, so only their position tells them apart; swapping
   * schedulerProvider and mainSchedulerProvider in any caller compiles without warning and gives
   * the module the wrong scheduler for each role.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<DriverStateManager> driverStateManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IdleStateRepository> idleStateRepositoryProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Stores the providers without resolving them, so a dependency that fails to build only fails
   * later, when get() is called.
   */
  public MigrationOnboardingModule_ProvideMigrationOnboardingInteractorFactory(
      MigrationOnboardingModule module,
      Provider<MigrationOnboardingCoordinator> coordinatorProvider,
      Provider<MigrationOnboardingRepository> migrationRepositoryProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<Context> contextProvider,
      Provider<IdleStateRepository> idleStateRepositoryProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {

    this.module = module;

    this.coordinatorProvider = coordinatorProvider;

    this.migrationRepositoryProvider = migrationRepositoryProvider;

    this.retrofitProvider = retrofitProvider;

    this.schedulerProvider = schedulerProvider;

    this.mainSchedulerProvider = mainSchedulerProvider;

    this.driverStateManagerProvider = driverStateManagerProvider;

    this.contextProvider = contextProvider;

    this.idleStateRepositoryProvider = idleStateRepositoryProvider;

    this.trackingManagerProvider = trackingManagerProvider;

    this.profileRepositoryProvider = profileRepositoryProvider;

  }

  public static MigrationOnboardingModule_ProvideMigrationOnboardingInteractorFactory create(
      MigrationOnboardingModule module,
      Provider<MigrationOnboardingCoordinator> coordinatorProvider,
      Provider<MigrationOnboardingRepository> migrationRepositoryProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<Context> contextProvider,
      Provider<IdleStateRepository> idleStateRepositoryProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {

    // The static create method forwards every provider to the constructor in the same order.
    return new MigrationOnboardingModule_ProvideMigrationOnboardingInteractorFactory(
      module,
      coordinatorProvider,
      migrationRepositoryProvider,
      retrofitProvider,
      schedulerProvider,
      mainSchedulerProvider,
      driverStateManagerProvider,
      contextProvider,
      idleStateRepositoryProvider,
      trackingManagerProvider,
      profileRepositoryProvider
    );
  }

  /**
   * Being static, it can be called without a factory instance, using providers supplied by the
   * caller.
   */
  public static MigrationOnboardingInteractor provideInstance(
      MigrationOnboardingModule module,
      Provider<MigrationOnboardingCoordinator> coordinatorProvider,
      Provider<MigrationOnboardingRepository> migrationRepositoryProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<Context> contextProvider,
      Provider<IdleStateRepository> idleStateRepositoryProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {

    // Providers are resolved in parameter order, coordinator first and profile repository last; if
    // one throws, the later ones are never asked. Each get() on this factory resolves all ten
    // again, because this class caches nothing.
    return proxyProvideMigrationOnboardingInteractor(
      module,
      coordinatorProvider.get(),
      migrationRepositoryProvider.get(),
      retrofitProvider.get(),
      schedulerProvider.get(),
      mainSchedulerProvider.get(),
      driverStateManagerProvider.get(),
      contextProvider.get(),
      idleStateRepositoryProvider.get(),
      trackingManagerProvider.get(),
      profileRepositoryProvider.get()
    );
  }

  /**
   * Accepts already resolved instances, so it can be called directly with the objects in hand; no
   * provider is touched here.
   */
  public static MigrationOnboardingInteractor proxyProvideMigrationOnboardingInteractor(
      MigrationOnboardingModule module, MigrationOnboardingCoordinator coordinator,
      MigrationOnboardingRepository migrationRepository, Retrofit retrofit, Scheduler scheduler,
      Scheduler mainScheduler, DriverStateManager driverStateManager, Context context,
      IdleStateRepository idleStateRepository, TrackingManager trackingManager,
      ProfileRepository profileRepository) {

    // The module method decides how the ten values become an interactor; this class adds nothing
    // beyond the null check that follows.
    MigrationOnboardingInteractor interactor = module.provideMigrationOnboardingInteractor(
      coordinator,
      migrationRepository,
      retrofit,
      scheduler,
      mainScheduler,
      driverStateManager,
      context,
      idleStateRepository,
      trackingManager,
      profileRepository
    );
    // Throws NullPointerException with this message if the module returned null, so every consumer
    // of this factory can rely on a non-null interactor.
    Preconditions.checkNotNull(
      interactor,
      "Cannot return null from a non-@Nullable @Provides method"
    );
    return interactor;
  }

  @Override
  public MigrationOnboardingInteractor get() {
    // This class keeps no instance, so repeated get() calls go through the module to build the
    // interactor every time.
    return provideInstance(
      module,
      coordinatorProvider,
      migrationRepositoryProvider,
      retrofitProvider,
      schedulerProvider,
      mainSchedulerProvider,
      driverStateManagerProvider,
      contextProvider,
      idleStateRepositoryProvider,
      trackingManagerProvider,
      profileRepositoryProvider
    );
  }
}
