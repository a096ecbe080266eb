/*
 * Supplies DriverStatePoller instances built from three dependencies. get() forwards the module
 * and the providers for PositionInteractor, DriverStateRepository and BackgroundStateHolder to
 * provideInstance. That method resolves each provider once and calls the module's
 * provideDriverStatePoller through proxyProvideDriverStatePoller. The static create and proxy
 * methods let callers build the factory, or call the module directly with objects they already
 * hold. Nothing is cached, so every get() repeats the lookups and the module call.
 */
package com.melvania.driver.service.driver_state;

import com.melvania.driver.core.BackgroundStateHolder;
import com.melvania.driver.service.position.PositionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Used by Dagger.
 */
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class DriverStateModule_ProvideDriverStatePollerFactory implements Factory<DriverStatePoller> {
  // The module whose provideDriverStatePoller does the actual construction; this class adds only
  // the lookups and the null check.
  private final DriverStateModule module;

  private final Provider<PositionInteractor> positionInteractorProvider;

  private final Provider<DriverStateRepository> driverStateRepositoryProvider;

  private final Provider<BackgroundStateHolder> backgroundStateHolderProvider;

  public DriverStateModule_ProvideDriverStatePollerFactory(DriverStateModule module,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<DriverStateRepository> driverStateRepositoryProvider,
      Provider<BackgroundStateHolder> backgroundStateHolderProvider) {
    this.module = module;
    this.positionInteractorProvider = positionInteractorProvider;
    this.driverStateRepositoryProvider = driverStateRepositoryProvider;
    this.backgroundStateHolderProvider = backgroundStateHolderProvider;
  }

  @Override
  public DriverStatePoller get() {
    return provideInstance(module, positionInteractorProvider, driverStateRepositoryProvider, backgroundStateHolderProvider);
  }

  // Static entry point that only wraps its arguments; no provider is queried until get().
  public static DriverStateModule_ProvideDriverStatePollerFactory create(DriverStateModule module,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<DriverStateRepository> driverStateRepositoryProvider,
      Provider<BackgroundStateHolder> backgroundStateHolderProvider) {
    return new DriverStateModule_ProvideDriverStatePollerFactory(module, positionInteractorProvider, driverStateRepositoryProvider, backgroundStateHolderProvider);
  }

  public static DriverStatePoller provideInstance(DriverStateModule module,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<DriverStateRepository> driverStateRepositoryProvider,
      Provider<BackgroundStateHolder> backgroundStateHolderProvider) {
    // Dependencies are resolved left to right, position first and background holder last, each
    // exactly once per call.
    return proxyProvideDriverStatePoller(module, positionInteractorProvider.get(), driverStateRepositoryProvider.get(), backgroundStateHolderProvider.get());
  }

  public static DriverStatePoller proxyProvideDriverStatePoller(DriverStateModule instance,
      PositionInteractor positionInteractor, DriverStateRepository driverStateRepository,
      BackgroundStateHolder backgroundStateHolder) {
    // Rejects a null poller from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDriverStatePoller(positionInteractor, driverStateRepository, backgroundStateHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
