/*
 * Produces a StickerInteractor from a SurgeInteractor, a StickerCoordinator, a DriverStateManager,
 * a BackgroundStateHolder and an RxJava Scheduler by calling
 * DriverLoggedModule.provideStickerInteractor. get() hands the stored providers to
 * provideInstance, which resolves each one, and proxyProvideStickerInteractor calls the module and
 * rejects a null result. The resulting StickerInteractor type is also one of the inputs the
 * coordinator factory in this package takes.
 */
package com.melvania.driver.utility;

import com.melvania.driver.core.BackgroundStateHolder;
import com.melvania.driver.module.surge.SurgeInteractor;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.sticker.StickerCoordinator;
import com.melvania.driver.service.sticker.StickerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class DriverLoggedModule_ProvideStickerInteractorFactory implements Factory<StickerInteractor> {
  private final DriverLoggedModule module;

  private final Provider<SurgeInteractor> surgeInteractorProvider;

  private final Provider<StickerCoordinator> stickerCoordinatorProvider;

  private final Provider<DriverStateManager> driverStateManagerProvider;

  private final Provider<BackgroundStateHolder> backgroundStateHolderProvider;

  /**
   * Which Scheduler the interactor receives is decided entirely by this provider. The factory
   * passes it through without inspecting it.
   */
  private final Provider<Scheduler> schedulerProvider;

  /**
   * The constructor only stores the module and providers, so no dependency is created when the
   * factory is built.
   */
  public DriverLoggedModule_ProvideStickerInteractorFactory(
      DriverLoggedModule module,
      Provider<SurgeInteractor> surgeInteractorProvider,
      Provider<StickerCoordinator> stickerCoordinatorProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<BackgroundStateHolder> backgroundStateHolderProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.surgeInteractorProvider = surgeInteractorProvider;
    this.stickerCoordinatorProvider = stickerCoordinatorProvider;
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.backgroundStateHolderProvider = backgroundStateHolderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static DriverLoggedModule_ProvideStickerInteractorFactory create(
      DriverLoggedModule module,
      Provider<SurgeInteractor> surgeInteractorProvider,
      Provider<StickerCoordinator> stickerCoordinatorProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<BackgroundStateHolder> backgroundStateHolderProvider,
      Provider<Scheduler> schedulerProvider) {
    // create keeps the constructor's parameter order. All five provider types are distinct, so a
    // misordered call fails to compile.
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
      Provider<SurgeInteractor> surgeInteractorProvider,
      Provider<StickerCoordinator> stickerCoordinatorProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<BackgroundStateHolder> backgroundStateHolderProvider,
      Provider<Scheduler> schedulerProvider) {
    // Providers are resolved left to right, starting with the surge interactor and ending with the
    // scheduler, all again on every call. If any provider throws, the module method is not
    // reached.
    return proxyProvideStickerInteractor(
        module,
        surgeInteractorProvider.get(),
        stickerCoordinatorProvider.get(),
        driverStateManagerProvider.get(),
        backgroundStateHolderProvider.get(),
        schedulerProvider.get());
  }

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
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // no null is passed on.
    Preconditions.checkNotNull(stickerInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return stickerInteractor;
  }

  @Override
  public StickerInteractor get() {
    // The factory keeps no instance, so each call produces a new interactor unless the module
    // method returns a shared one.
    return provideInstance(
        module,
        surgeInteractorProvider,
        stickerCoordinatorProvider,
        driverStateManagerProvider,
        backgroundStateHolderProvider,
        schedulerProvider);
  }
}
