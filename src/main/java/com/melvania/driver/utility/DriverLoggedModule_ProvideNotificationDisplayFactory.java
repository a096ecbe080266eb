/*
 * Produces a NotificationDisplay from a Context, a NotificationBuilder, a NotificationInteractor
 * and a SoundManager by calling DriverLoggedModule.provideNotificationDisplay. get() passes the
 * stored providers to provideInstance, which resolves them. proxyProvideNotificationDisplay then
 * calls the module and refuses a null result. A NotificationInteractor is also what the interactor
 * factory in this package returns.
 */
package com.melvania.driver.utility;

import android.content.Context;

import com.melvania.driver.core.manager.SoundManager;
import com.melvania.driver.service.notification.NotificationBuilder;
import com.melvania.driver.service.notification.NotificationDisplay;
import com.melvania.driver.service.notification.NotificationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriverLoggedModule_ProvideNotificationDisplayFactory implements Factory<NotificationDisplay> {
  private final DriverLoggedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  /**
   * The constructor stores providers without resolving any of them, so no collaborator is created
   * until get().
   */
  public DriverLoggedModule_ProvideNotificationDisplayFactory(
      DriverLoggedModule module,
      Provider<Context> contextProvider,
      Provider<NotificationBuilder> notificationBuilderProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static DriverLoggedModule_ProvideNotificationDisplayFactory create(
      DriverLoggedModule module,
      Provider<Context> contextProvider,
      Provider<NotificationBuilder> notificationBuilderProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<SoundManager> soundManagerProvider) {
    // create returns a new factory with its arguments in the constructor's order. Since the four
    // provider types differ, a mix-up would not compile.
    return new DriverLoggedModule_ProvideNotificationDisplayFactory(
        module, contextProvider, notificationBuilderProvider, notificationInteractorProvider, soundManagerProvider);
  }

  public static NotificationDisplay provideInstance(
      DriverLoggedModule module,
      Provider<Context> contextProvider,
      Provider<NotificationBuilder> notificationBuilderProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<SoundManager> soundManagerProvider) {
    // The context, builder, interactor and sound manager are resolved in that order on every call.
    // If one provider throws, the module method is not called.
    return proxyProvideNotificationDisplay(
        module,
        contextProvider.get(),
        notificationBuilderProvider.get(),
        notificationInteractorProvider.get(),
        soundManagerProvider.get());
  }

  public static NotificationDisplay proxyProvideNotificationDisplay(
      DriverLoggedModule instance,
      Context context,
      NotificationBuilder notificationBuilder,
      NotificationInteractor notificationInteractor,
      SoundManager soundManager) {
    NotificationDisplay display =
        instance.provideNotificationDisplay(
            context, notificationBuilder, notificationInteractor, soundManager);
    // If provideNotificationDisplay returns null, a NullPointerException with this message is
    // thrown instead of returning null.
    Preconditions.checkNotNull(display, "Cannot return null from a non-@Nullable @Provides method");
    return display;
  }

  @Override
  public NotificationDisplay get() {
    // No instance is cached here, so each call builds a new display unless the module returns a
    // shared one.
    return provideInstance(
        module,
        contextProvider,
        notificationBuilderProvider,
        notificationInteractorProvider,
        soundManagerProvider);
  }
}
