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

import f.c.c;
import f.c.g_2;

import g.a.a;

import io.reactivex.Scheduler;

/**
 * Builds a DriverLoggedCoordinator from the DriverLoggedComponent plus ten further dependencies.
 * No instance is held here, so every get() resolves all eleven providers again and calls
 * provideCoordinator() anew.
 */
public final class DriverLoggedModule_ProvideCoordinatorFactory implements c<DriverLoggedCoordinator> {
  private final DriverLoggedModule module;

  private final a<DriverLoggedComponent> componentProvider;

  private final a<SessionManager> sessionManagerProvider;

  private final a<Context> contextProvider;

  private final a<DriverStatePoller> driverStatePollerProvider;

  private final a<PositionInteractor> positionInteractorProvider;

  private final a<SurgeInteractor> surgeInteractorProvider;

  private final a<Scheduler> schedulerProvider;

  private final a<DriverStateManager> driverStateManagerProvider;

  private final a<UserPreferencesManager> userPreferencesManagerProvider;

  private final a<StickerInteractor> stickerInteractorProvider;

  private final a<NotificationDisplay> notificationDisplayProvider;

  /**
   * Parameter order must stay the same across the constructor, create(), provideInstance() and
   * proxyProvideCoordinator(). Every parameter has a distinct type, so a swapped argument fails to
   * compile instead of silently mixing values.
   */
  public DriverLoggedModule_ProvideCoordinatorFactory(
      DriverLoggedModule module,
      a<DriverLoggedComponent> componentProvider,
      a<SessionManager> sessionManagerProvider,
      a<Context> contextProvider,
      a<DriverStatePoller> driverStatePollerProvider,
      a<PositionInteractor> positionInteractorProvider,
      a<SurgeInteractor> surgeInteractorProvider,
      a<Scheduler> schedulerProvider,
      a<DriverStateManager> driverStateManagerProvider,
      a<UserPreferencesManager> userPreferencesManagerProvider,
      a<StickerInteractor> stickerInteractorProvider,
      a<NotificationDisplay> notificationDisplayProvider) {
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

  public static DriverLoggedModule_ProvideCoordinatorFactory create(
      DriverLoggedModule module,
      a<DriverLoggedComponent> componentProvider,
      a<SessionManager> sessionManagerProvider,
      a<Context> contextProvider,
      a<DriverStatePoller> driverStatePollerProvider,
      a<PositionInteractor> positionInteractorProvider,
      a<SurgeInteractor> surgeInteractorProvider,
      a<Scheduler> schedulerProvider,
      a<DriverStateManager> driverStateManagerProvider,
      a<UserPreferencesManager> userPreferencesManagerProvider,
      a<StickerInteractor> stickerInteractorProvider,
      a<NotificationDisplay> notificationDisplayProvider) {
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
      a<DriverLoggedComponent> componentProvider,
      a<SessionManager> sessionManagerProvider,
      a<Context> contextProvider,
      a<DriverStatePoller> driverStatePollerProvider,
      a<PositionInteractor> positionInteractorProvider,
      a<SurgeInteractor> surgeInteractorProvider,
      a<Scheduler> schedulerProvider,
      a<DriverStateManager> driverStateManagerProvider,
      a<UserPreferencesManager> userPreferencesManagerProvider,
      a<StickerInteractor> stickerInteractorProvider,
      a<NotificationDisplay> notificationDisplayProvider) {
    // Providers are resolved in parameter order, component first and notificationDisplayProvider
    // last. A throw from any of them skips the rest, and provideCoordinator() is not called.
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

  /**
   * Static so that callers holding resolved values can build the coordinator directly. The
   * SurgeInteractor, DriverStateManager and UserPreferencesManager come from their own providers.
   * Whether they are the same objects other factories receive depends only on the providers passed
   * in.
   */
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
    // provideCoordinator() must return a non-null coordinator, as the message passed here states.
    g_2.a(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }

  @Override
  public DriverLoggedCoordinator get() {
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
