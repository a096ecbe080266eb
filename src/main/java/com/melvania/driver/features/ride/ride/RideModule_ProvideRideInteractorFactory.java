/*
 * Produces a RideInteractor from seven collaborators: an RxJava Scheduler, the driver state
 * manager, the ride repository, the RideCoordinator, the position interactor, the tracking manager
 * and the device preferences manager. A call to get() goes through provideInstance, which resolves
 * each Provider once, to proxyProvideRideInteractor, which passes the values to
 * RideModule.provideRideInteractor and rejects null. Because the coordinator arrives as a
 * Provider, this factory can be wired before anything has produced a coordinator; one is only
 * obtained when get() runs. No result is kept between calls.
 */
package com.melvania.driver.features.ride.ride;

import com.melvania.driver.core.provider.context.DevicePreferencesManager;
import com.melvania.driver.features.ride.ride.data.RideRepository;
import com.melvania.driver.features.ride.ride.domain.RideInteractor;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.position.PositionInteractor;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class RideModule_ProvideRideInteractorFactory implements Factory<RideInteractor> {
  private final RideModule module;

  /**
   * Which Scheduler the interactor receives is decided outside this class; it is fetched from this
   * provider on every get().
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<DriverStateManager> driverStateManagerProvider;

  private final Provider<RideRepository> rideRepositoryProvider;

  /**
   * When this provider is backed by the coordinator factory in this package, getting it also
   * resolves that factory's five dependencies, so one get() here can fan out widely.
   */
  private final Provider<RideCoordinator> rideCoordinatorProvider;

  private final Provider<PositionInteractor> positionInteractorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<DevicePreferencesManager> devicePreferencesManagerProvider;

  /**
   * Only stores the seven providers; none is asked for a value until get(), so the order in which
   * factories are wired does not matter here.
   */
  public RideModule_ProvideRideInteractorFactory(RideModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<RideCoordinator> rideCoordinatorProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<DevicePreferencesManager> devicePreferencesManagerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.rideCoordinatorProvider = rideCoordinatorProvider;
    this.positionInteractorProvider = positionInteractorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.devicePreferencesManagerProvider = devicePreferencesManagerProvider;
  }

  @Override
  public RideInteractor get() {
    return
        provideInstance(
            module,
            schedulerProvider,
            driverStateManagerProvider,
            rideRepositoryProvider,
            rideCoordinatorProvider,
            positionInteractorProvider,
            trackingManagerProvider,
            devicePreferencesManagerProvider);
  }

  public static RideModule_ProvideRideInteractorFactory create(RideModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<RideCoordinator> rideCoordinatorProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<DevicePreferencesManager> devicePreferencesManagerProvider) {
    return new RideModule_ProvideRideInteractorFactory(
        module,
        schedulerProvider,
        driverStateManagerProvider,
        rideRepositoryProvider,
        rideCoordinatorProvider,
        positionInteractorProvider,
        trackingManagerProvider,
        devicePreferencesManagerProvider);
  }

  /**
   * Calls each provider's get() exactly once and in parameter order, so a failure in the scheduler
   * provider, for example, surfaces before the repository or coordinator provider is touched.
   */
  public static RideInteractor provideInstance(RideModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<RideCoordinator> rideCoordinatorProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<DevicePreferencesManager> devicePreferencesManagerProvider) {
    return
        proxyProvideRideInteractor(
            module,
            schedulerProvider.get(),
            driverStateManagerProvider.get(),
            rideRepositoryProvider.get(),
            rideCoordinatorProvider.get(),
            positionInteractorProvider.get(),
            trackingManagerProvider.get(),
            devicePreferencesManagerProvider.get());
  }

  /**
   * Accepts resolved values directly and never touches a Provider; the arguments reach
   * provideRideInteractor in the same order they arrive.
   */
  public static RideInteractor proxyProvideRideInteractor(RideModule instance,
      Scheduler scheduler,
      DriverStateManager driverStateManager,
      RideRepository rideRepository,
      RideCoordinator rideCoordinator,
      PositionInteractor positionInteractor,
      TrackingManager trackingManager,
      DevicePreferencesManager preferencesManager) {
    RideInteractor rideInteractor = instance.provideRideInteractor(
        scheduler,
        driverStateManager,
        rideRepository,
        rideCoordinator,
        positionInteractor,
        trackingManager,
        preferencesManager);
    // A null from provideRideInteractor becomes a NullPointerException carrying this message
    // rather than a null RideInteractor reaching any caller of get().
    Preconditions.checkNotNull(rideInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return rideInteractor;
  }
}
