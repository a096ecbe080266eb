package com.melvania.driver.utility;

import com.melvania.driver.core.BackgroundStateHolder;
import com.melvania.driver.module.surge.SurgeInteractor;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.sticker.StickerCoordinator;
import com.melvania.driver.service.sticker.StickerInteractor;

import f.c.c;
import f.c.g_2;

import g.a.a;

import io.reactivex.Scheduler;

/**
 * Builds a StickerInteractor from a SurgeInteractor, a StickerCoordinator, a DriverStateManager, a
 * BackgroundStateHolder and a Scheduler. This class stores no instance, so each get() resolves all
 * five providers anew and calls provideStickerInteractor() again.
 */
public final class DriverLoggedModule_ProvideStickerInteractorFactory implements c<StickerInteractor> {
  private final DriverLoggedModule module;

  private final a<SurgeInteractor> surgeInteractorProvider;

  private final a<StickerCoordinator> stickerCoordinatorProvider;

  private final a<DriverStateManager> driverStateManagerProvider;

  private final a<BackgroundStateHolder> backgroundStateHolderProvider;

  private final a<Scheduler> schedulerProvider;

  public DriverLoggedModule_ProvideStickerInteractorFactory(
      DriverLoggedModule module,
      a<SurgeInteractor> surgeInteractorProvider,
      a<StickerCoordinator> stickerCoordinatorProvider,
      a<DriverStateManager> driverStateManagerProvider,
      a<BackgroundStateHolder> backgroundStateHolderProvider,
      a<Scheduler> schedulerProvider) {
    this.module = module;
    this.surgeInteractorProvider = surgeInteractorProvider;
    this.stickerCoordinatorProvider = stickerCoordinatorProvider;
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.backgroundStateHolderProvider = backgroundStateHolderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static DriverLoggedModule_ProvideStickerInteractorFactory create(
      DriverLoggedModule module,
      a<SurgeInteractor> surgeInteractorProvider,
      a<StickerCoordinator> stickerCoordinatorProvider,
      a<DriverStateManager> driverStateManagerProvider,
      a<BackgroundStateHolder> backgroundStateHolderProvider,
      a<Scheduler> schedulerProvider) {
    return new DriverLoggedModule_ProvideStickerInteractorFactory(
        module,
        surgeInteractorProvider,
        stickerCoordinatorProvider,
        driverStateManagerProvider,
        backgroundStateHolderProvider,
        schedulerProvider);
  }

  public static StickerInteractor provideInstance(
      DriverLoggedModule module,
      a<SurgeInteractor> surgeInteractorProvider,
      a<StickerCoordinator> stickerCoordinatorProvider,
      a<DriverStateManager> driverStateManagerProvider,
      a<BackgroundStateHolder> backgroundStateHolderProvider,
      a<Scheduler> schedulerProvider) {
    // Dependencies are resolved in argument order, surgeInteractor first and scheduler last. A
    // throw from any provider skips the later ones, and the module method is not called.
    return proxyProvideStickerInteractor(
        module,
        surgeInteractorProvider.get(),
        stickerCoordinatorProvider.get(),
        driverStateManagerProvider.get(),
        backgroundStateHolderProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static so that resolved values can be passed in without providers. The Scheduler is handed to
   * the module unchanged; which scheduler it is depends only on the provider wired in.
   */
  public static StickerInteractor proxyProvideStickerInteractor(
      DriverLoggedModule instance,
      SurgeInteractor surgeInteractor,
      StickerCoordinator stickerCoordinator,
      DriverStateManager driverStateManager,
      BackgroundStateHolder backgroundStateHolder,
      Scheduler scheduler) {
    StickerInteractor stickerInteractor =
        instance.provideStickerInteractor(
            surgeInteractor, stickerCoordinator, driverStateManager, backgroundStateHolder, scheduler);
    // The module method must return a non-null interactor, as the message passed here states.
    g_2.a(stickerInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return stickerInteractor;
  }

  @Override
  public StickerInteractor get() {
    return provideInstance(
        module,
        surgeInteractorProvider,
        stickerCoordinatorProvider,
        driverStateManagerProvider,
        backgroundStateHolderProvider,
        schedulerProvider);
  }
}
