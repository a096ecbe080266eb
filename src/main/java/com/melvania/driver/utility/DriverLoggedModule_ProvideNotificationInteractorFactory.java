/*
 * Produces a NotificationInteractor from a SurgeInteractor, a DriverStateManager, a
 * BackgroundStateHolder and a UserPreferencesManager via
 * DriverLoggedModule.provideNotificationInteractor. The factory holds the module and four
 * providers. get() resolves them through provideInstance, and proxyProvideNotificationInteractor
 * calls the module and rejects a null result. The static proxy also allows building the interactor
 * directly from already resolved objects.
 */
package com.melvania.driver.utility;

import com.melvania.driver.core.BackgroundStateHolder;
import com.melvania.driver.core.provider.context.UserPreferencesManager;
import com.melvania.driver.module.surge.SurgeInteractor;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.notification.NotificationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriverLoggedModule_ProvideNotificationInteractorFactory implements Factory<NotificationInteractor> {
  private final DriverLoggedModule module;

  private final Provider<SurgeInteractor> surgeInteractorProvider;

  private final Provider<DriverStateManager> driverStateManagerProvider;

  private final Provider<BackgroundStateHolder> backgroundStateHolderProvider;

  /**
   * The field is named userPrefManagerProvider, while the proxy parameter is
   * userPreferencesManager. Both refer to the same UserPreferencesManager dependency.
   */
  private final Provider<UserPreferencesManager> userPrefManagerProvider;

  public DriverLoggedModule_ProvideNotificationInteractorFactory(
      DriverLoggedModule module,
      Provider<SurgeInteractor> surgeInteractorProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<BackgroundStateHolder> backgroundStateHolderProvider,
      Provider<UserPreferencesManager> userPrefManagerProvider) {
    this.module = module;
    this.surgeInteractorProvider = surgeInteractorProvider;
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.backgroundStateHolderProvider = backgroundStateHolderProvider;
    this.userPrefManagerProvider = userPrefManagerProvider;
  }

  public static DriverLoggedModule_ProvideNotificationInteractorFactory create(
      DriverLoggedModule module,
      Provider<SurgeInteractor> surgeInteractorProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<BackgroundStateHolder> backgroundStateHolderProvider,
      Provider<UserPreferencesManager> userPrefManagerProvider) {
    // create forwards its arguments to the constructor in the same order, so the two signatures
    // must change together.
    return new DriverLoggedModule_ProvideNotificationInteractorFactory(
        module,
        surgeInteractorProvider,
        driverStateManagerProvider,
        backgroundStateHolderProvider,
        userPrefManagerProvider);
  }

  public static NotificationInteractor provideInstance(
      DriverLoggedModule module,
      Provider<SurgeInteractor> surgeInteractorProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<BackgroundStateHolder> backgroundStateHolderProvider,
      Provider<UserPreferencesManager> userPrefManagerProvider) {
    // Surge interactor, driver state manager, background state holder and preferences manager are
    // resolved left to right on every call. A failure in any of them skips the module call
    // entirely.
    return proxyProvideNotificationInteractor(
        module,
        surgeInteractorProvider.get(),
        driverStateManagerProvider.get(),
        backgroundStateHolderProvider.get(),
        userPrefManagerProvider.get());
  }

  public static NotificationInteractor proxyProvideNotificationInteractor(
      DriverLoggedModule instance,
      SurgeInteractor surgeInteractor,
      DriverStateManager driverStateManager,
      BackgroundStateHolder backgroundStateHolder,
      UserPreferencesManager userPreferencesManager) {
    NotificationInteractor notificationInteractor =
        instance.provideNotificationInteractor(
            surgeInteractor, driverStateManager, backgroundStateHolder, userPreferencesManager);
    // A null interactor makes checkNotNull throw a NullPointerException with this message.
    Preconditions.checkNotNull(notificationInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return notificationInteractor;
  }

  @Override
  public NotificationInteractor get() {
    // Nothing is cached in the factory, so sharing one interactor across calls depends on the
    // module method or on whatever holds this factory.
    return provideInstance(
        module,
        surgeInteractorProvider,
        driverStateManagerProvider,
        backgroundStateHolderProvider,
        userPrefManagerProvider);
  }
}
