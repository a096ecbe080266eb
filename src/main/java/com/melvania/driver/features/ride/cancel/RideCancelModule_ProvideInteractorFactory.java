/*
 * Supplies a RideCancelInteractor by passing a SessionManager, a RideRepository and a
 * RideCancelCoordinator to the module's provideInteractor. get() calls the static provideInstance,
 * which resolves the three providers and hands the values to proxyProvideInteractor. There the
 * module is called and its result is null-checked. Building an interactor asks the coordinator
 * provider for its value on every call.
 */
package com.melvania.driver.features.ride.cancel;

import com.melvania.driver.features.auth.SessionManager;
import com.melvania.driver.features.ride.cancel.domain.RideCancelInteractor;
import com.melvania.driver.features.ride.ride.data.RideRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideCancelModule_ProvideInteractorFactory implements Factory<RideCancelInteractor> {
  private final RideCancelModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RideRepository> rideRepositoryProvider;

  /**
   * The coordinator is held as a provider, so it is only resolved when an interactor is actually
   * built, not when this factory is created.
   */
  private final Provider<RideCancelCoordinator> rideCancelCoordinatorProvider;

  public RideCancelModule_ProvideInteractorFactory(
      RideCancelModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<RideCancelCoordinator> rideCancelCoordinatorProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.rideCancelCoordinatorProvider = rideCancelCoordinatorProvider;
  }

  @Override
  public RideCancelInteractor get() {
    return provideInstance(module, sessionManagerProvider, rideRepositoryProvider, rideCancelCoordinatorProvider);
  }

  public static RideCancelInteractor provideInstance(
      RideCancelModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<RideCancelCoordinator> rideCancelCoordinatorProvider) {
    // Arguments are resolved left to right, session manager first and coordinator last. Any
    // provider that throws aborts the build before provideInteractor is called.
    return proxyProvideInteractor(module, sessionManagerProvider.get(), rideRepositoryProvider.get(), rideCancelCoordinatorProvider.get());
  }

  public static RideCancelModule_ProvideInteractorFactory create(
      RideCancelModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<RideCancelCoordinator> rideCancelCoordinatorProvider) {
    return new RideCancelModule_ProvideInteractorFactory(module, sessionManagerProvider, rideRepositoryProvider, rideCancelCoordinatorProvider);
  }

  public static RideCancelInteractor proxyProvideInteractor(RideCancelModule instance, SessionManager sessionManager, RideRepository rideRepository, RideCancelCoordinator rideCancelCoordinator) {
    // A null interactor from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(sessionManager, rideRepository, rideCancelCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
