/*
 * Supplies an IdleStateInteractor to Dagger by delegating to IdleViewComponent.Module. get()
 * passes the stored module and providers to provideInstance. That method resolves the driver state
 * manager, the idle state repository and the IO scheduler, in that order, and hands them to the
 * proxy method. The proxy calls the module's provide method and rejects a null result. Nothing is
 * cached, so each get() asks the module again.
 */
package com.melvania.driver.module.drive.layers;

import com.melvania.driver.features.availability.IdleStateInteractor;
import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.service.driver_state.DriverStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class IdleViewComponent_Module_ProvideIdleStateInteractor$mobile_prodReleaseFactory
        implements Factory<IdleStateInteractor> {
  /**
   * The module that every get() delegates to; it is fixed at construction.
   */
  private final IdleViewComponent.Module module;

  private final Provider<DriverStateManager> driverStateManagerProvider;

  private final Provider<IdleStateRepository> idleStateRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public IdleViewComponent_Module_ProvideIdleStateInteractor$mobile_prodReleaseFactory(
      IdleViewComponent.Module module,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<IdleStateRepository> idleStateRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.idleStateRepositoryProvider = idleStateRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Does the same as the constructor; it exists as a static entry point for building the factory.
   */
  public static IdleViewComponent_Module_ProvideIdleStateInteractor$mobile_prodReleaseFactory create(
      IdleViewComponent.Module module,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<IdleStateRepository> idleStateRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new IdleViewComponent_Module_ProvideIdleStateInteractor$mobile_prodReleaseFactory(
        module, driverStateManagerProvider, idleStateRepositoryProvider, ioSchedulerProvider);
  }

  /**
   * Static, so an interactor can be built from a module and providers without a factory object.
   * Each call resolves all three providers before the module is invoked.
   */
  public static IdleStateInteractor provideInstance(
      IdleViewComponent.Module module,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<IdleStateRepository> idleStateRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return proxyProvideIdleStateInteractor$mobile_prodRelease(
        module,
        driverStateManagerProvider.get(),
        idleStateRepositoryProvider.get(),
        ioSchedulerProvider.get());
  }

  /**
   * Takes values that are already resolved. Preconditions.checkNotNull throws a
   * NullPointerException with the message below if the module method returns null, so callers
   * never get null from here.
   */
  public static IdleStateInteractor proxyProvideIdleStateInteractor$mobile_prodRelease(
      IdleViewComponent.Module instance,
      DriverStateManager driverStateManager,
      IdleStateRepository idleStateRepository,
      Scheduler ioScheduler) {
    return Preconditions.checkNotNull(
        instance.provideIdleStateInteractor$mobile_prodRelease(
            driverStateManager, idleStateRepository, ioScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Reads the stored fields only, so repeated calls use the same module and providers but may
   * yield different interactors.
   */
  @Override
  public IdleStateInteractor get() {
    return provideInstance(
        module,
        driverStateManagerProvider,
        idleStateRepositoryProvider,
        ioSchedulerProvider);
  }
}
