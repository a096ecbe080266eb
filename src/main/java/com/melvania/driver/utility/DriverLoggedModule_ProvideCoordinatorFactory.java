/*
 * Builds a DriverLoggedCoordinator from eleven dependencies: the DriverLoggedComponent itself, a
 * Context, an RxJava Scheduler, and session, driver-state, position, surge, preference, sticker
 * and notification collaborators. The factory keeps the module and one provider per dependency.
 * Each get() call runs provideInstance, which resolves every provider, then
 * proxyProvideCoordinator, which calls DriverLoggedModule.provideCoordinator and rejects a null
 * result. StickerInteractor and NotificationDisplay are also types that the other
 * DriverLoggedModule factories in this package produce.
 */
package com.melvania.driver.utility;

import android.content.Context;

import com.melvania.driver.core.provider.context.UserPreferencesManager;
import com.melvania.driver.features.auth.SessionManager;
import com.melvania.driver.module.login.DriverLoggedCoordinator;
import com.melvania.driver.module.surge.SurgeInteractor;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.driver_state.DriverStatePoller;
import com.melvania.driver.service.notification.NotificationDisplay;
import com.melvania.driver.service.position.PositionInteractor;
import com.melvania.driver.service.sticker.StickerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class DriverLoggedModule_ProvideCoordinatorFactory implements Factory<DriverLoggedCoordinator> {
  private final DriverLoggedModule module;

  /**
   * This provider yields the DriverLoggedComponent, which the module receives alongside the
   * separately resolved dependencies.
   */
  private final Provider<DriverLoggedComponent> componentProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DriverStatePoller> driverStatePollerProvider;

  private final Provider<PositionInteractor> positionInteractorProvider;

  private final Provider<SurgeInteractor> surgeInteractorProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<DriverStateManager> driverStateManagerProvider;

  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;

  private final Provider<StickerInteractor> stickerInteractorProvider;

  private final Provider<NotificationDisplay> notificationDisplayProvider;

  /**
   * The constructor only stores the providers. No dependency is created until get() runs, so
   * building the factory itself triggers none of the eleven lookups.
   */
  public DriverLoggedModule_ProvideCoordinatorFactory(
      DriverLoggedModule module,
      Provider<DriverLoggedComponent> componentProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Context> contextProvider,
      Provider<DriverStatePoller> driverStatePollerProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<SurgeInteractor> surgeInteractorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<StickerInteractor> stickerInteractorProvider,
      Provider<NotificationDisplay> notificationDisplayProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
    this.driverStatePollerProvider = driverStatePollerProvider;
    this.positionInteractorProvider = positionInteractorProvider;
    this.surgeInteractorProvider = surgeInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    this.stickerInteractorProvider = stickerInteractorProvider;
    this.notificationDisplayProvider = notificationDisplayProvider;
  }

  /**
   * create mirrors the constructor's parameter order exactly. All eleven provider types are
   * distinct, so a misordered argument is a compile error rather than a silent wrong wiring.
   */
  public static DriverLoggedModule_ProvideCoordinatorFactory create(
      DriverLoggedModule module,
      Provider<DriverLoggedComponent> componentProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Context> contextProvider,
      Provider<DriverStatePoller> driverStatePollerProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<SurgeInteractor> surgeInteractorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<StickerInteractor> stickerInteractorProvider,
      Provider<NotificationDisplay> notificationDisplayProvider) {
    return new DriverLoggedModule_ProvideCoordinatorFactory(
        module,
        componentProvider,
        sessionManagerProvider,
        contextProvider,
        driverStatePollerProvider,
        positionInteractorProvider,
        surgeInteractorProvider,
        schedulerProvider,
        driverStateManagerProvider,
        userPreferencesManagerProvider,
        stickerInteractorProvider,
        notificationDisplayProvider);
  }

  public static DriverLoggedCoordinator provideInstance(
      DriverLoggedModule module,
      Provider<DriverLoggedComponent> componentProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Context> contextProvider,
      Provider<DriverStatePoller> driverStatePollerProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<SurgeInteractor> surgeInteractorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<StickerInteractor> stickerInteractorProvider,
      Provider<NotificationDisplay> notificationDisplayProvider) {
    // Arguments are evaluated left to right, so the component is resolved first and the
    // notification display last. Any provider that throws stops the chain before later providers
    // are touched and before the module runs. Every call performs all eleven lookups again.
    return proxyProvideCoordinator(
        module,
        componentProvider.get(),
        sessionManagerProvider.get(),
        contextProvider.get(),
        driverStatePollerProvider.get(),
        positionInteractorProvider.get(),
        surgeInteractorProvider.get(),
        schedulerProvider.get(),
        driverStateManagerProvider.get(),
        userPreferencesManagerProvider.get(),
        stickerInteractorProvider.get(),
        notificationDisplayProvider.get());
  }

  public static DriverLoggedCoordinator proxyProvideCoordinator(
      DriverLoggedModule instance,
      DriverLoggedComponent component,
      SessionManager sessionManager,
      Context context,
      DriverStatePoller driverStatePoller,
      PositionInteractor positionInteractor,
      SurgeInteractor surgeInteractor,
      Scheduler scheduler,
      DriverStateManager driverStateManager,
      UserPreferencesManager userPreferencesManager,
      StickerInteractor stickerInteractor,
      NotificationDisplay notificationDisplay) {
    // The module receives the resolved objects in the same positional order as the providers
    // above. When a parameter is added, this call, provideInstance, the constructor, create and
    // get() all need the new argument in the same position.
    DriverLoggedCoordinator coordinator =
        instance.provideCoordinator(
            component,
            sessionManager,
            context,
            driverStatePoller,
            positionInteractor,
            surgeInteractor,
            scheduler,
            driverStateManager,
            userPreferencesManager,
            stickerInteractor,
            notificationDisplay);
    // A null coordinator makes checkNotNull throw a NullPointerException with this message, so a
    // faulty module method is caught here.
    Preconditions.checkNotNull(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }

  @Override
  public DriverLoggedCoordinator get() {
    // This class keeps no instance, so each get() builds a new coordinator unless the module
    // method itself returns a shared one.
    return provideInstance(
        module,
        componentProvider,
        sessionManagerProvider,
        contextProvider,
        driverStatePollerProvider,
        positionInteractorProvider,
        surgeInteractorProvider,
        schedulerProvider,
        driverStateManagerProvider,
        userPreferencesManagerProvider,
        stickerInteractorProvider,
        notificationDisplayProvider);
  }
}
