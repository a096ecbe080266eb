/*
 * Produces a SurgeInteractor by taking one value from each of four providers and passing them,
 * with the module, to the module's provideSurgeInteractor method. Nothing is cached: every get()
 * asks every provider again and calls the module method again. Any sharing of the result must
 * therefore come from a scoped wrapper around this factory or from the providers themselves.
 */
package com.melvania.driver.module.surge;

import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.position.PositionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class SurgeModule_ProvideSurgeInteractorFactory implements Factory<SurgeInteractor> {
  private final SurgeModule module;

  private final Provider<SurgeRepository> surgeRepositoryProvider;

  private final Provider<PositionInteractor> positionInteractorProvider;

  private final Provider<DriverStateManager> driverStateManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SurgeModule_ProvideSurgeInteractorFactory(
      SurgeModule module,
      Provider<SurgeRepository> surgeRepositoryProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.surgeRepositoryProvider = surgeRepositoryProvider;
    this.positionInteractorProvider = positionInteractorProvider;
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Delegates to the static path, so the instance and static entry points build the interactor the
   * same way.
   */
  @Override
  public SurgeInteractor get() {
    return
        provideInstance(
            module,
            surgeRepositoryProvider,
            positionInteractorProvider,
            driverStateManagerProvider,
            schedulerProvider);
  }

  public static SurgeModule_ProvideSurgeInteractorFactory create(
      SurgeModule module,
      Provider<SurgeRepository> surgeRepositoryProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SurgeModule_ProvideSurgeInteractorFactory(module, surgeRepositoryProvider, positionInteractorProvider, driverStateManagerProvider, schedulerProvider);
  }

  /**
   * Can be called with ready objects and no providers. A null from the module method throws
   * NullPointerException with the message shown.
   */
  public static SurgeInteractor proxyProvideSurgeInteractor(SurgeModule instance, SurgeRepository surgeRepository, PositionInteractor positionInteractor, DriverStateManager driverStateManager, Scheduler scheduler) {
    return Preconditions.checkNotNull(instance.provideSurgeInteractor(surgeRepository, positionInteractor, driverStateManager, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SurgeInteractor provideInstance(SurgeModule module, Provider<SurgeRepository> surgeRepositoryProvider, Provider<PositionInteractor> positionInteractorProvider, Provider<DriverStateManager> driverStateManagerProvider, Provider<Scheduler> schedulerProvider) {
    // Providers are read in parameter order, repository first and scheduler last, so if one
    // throws, the later ones are never asked.
    return proxyProvideSurgeInteractor(module, surgeRepositoryProvider.get(), positionInteractorProvider.get(), driverStateManagerProvider.get(), schedulerProvider.get());
  }
}
