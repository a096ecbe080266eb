/*
 * Fills eight manager and store fields of a BaseActivity that already exists, since an activity is
 * created by the platform rather than by Dagger. The constructor keeps one provider per field.
 * injectMembers asks each provider for a value and hands it to a static setter that writes the
 * field directly. Those fields therefore have to be reachable from this package, and they stay
 * unset until injectMembers has run.
 */
package com.melvania.driver.module.common;

import com.melvania.driver.core.manager.SoundManager;
import com.melvania.driver.core.provider.context.Store;
import com.melvania.driver.features.auth.data.SessionCredentials;
import com.melvania.driver.features.notifications.DialogManager;
import com.melvania.driver.module.drive.DestinationModeManager;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.position.PositionInteractor;
import com.melvania.driver.supplier.AppSupplierManager;
import com.melvania.driver.utility.reporting.BugReporterManager;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector {
  private Provider<Store<SessionCredentials>> sessionStoreProvider;

  private Provider<PositionInteractor> positionInteractorProvider;

  private Provider<DriverStateManager> driverStateManagerProvider;

  private Provider<BugReporterManager> bugReporterManagerProvider;

  private Provider<DestinationModeManager> destinationModeManagerProvider;

  private Provider<AppSupplierManager> appSupplierManagerProvider;

  private Provider<DialogManager> dialogManagerProvider;

  private Provider<SoundManager> soundManagerProvider;

  /**
   * Providers are stored as given. A null provider is not checked here and only fails when
   * injectMembers calls get() on it.
   */
  public BaseActivity_MembersInjector(
    Provider<Store<SessionCredentials>> sessionStoreProvider,
    Provider<PositionInteractor> positionInteractorProvider,
    Provider<DriverStateManager> driverStateManagerProvider,
    Provider<BugReporterManager> bugReporterManagerProvider,
    Provider<DestinationModeManager> destinationModeManagerProvider,
    Provider<AppSupplierManager> appSupplierManagerProvider,
    Provider<DialogManager> dialogManagerProvider,
    Provider<SoundManager> soundManagerProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.positionInteractorProvider = positionInteractorProvider;
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.bugReporterManagerProvider = bugReporterManagerProvider;
    this.destinationModeManagerProvider = destinationModeManagerProvider;
    this.appSupplierManagerProvider = appSupplierManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  /**
   * Untyped entry point: anything that is not a BaseActivity throws ClassCastException before any
   * field is written.
   */
  public void injectMembers(Object instance) {
    injectMembers((BaseActivity) instance);
  }

  /**
   * Each provider's get() is called once per injection, in the order listed, and its value is
   * written before the next provider is asked. If a provider throws, the fields already set keep
   * their new values and the remaining ones are left as they were.
   */
  public void injectMembers(BaseActivity instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
    injectPositionInteractor(instance, positionInteractorProvider.get());
    injectDriverStateManager(instance, driverStateManagerProvider.get());
    injectBugReporterManager(instance, bugReporterManagerProvider.get());
    injectDestinationModeManager(instance, destinationModeManagerProvider.get());
    injectAppSupplierManager(instance, appSupplierManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Each static setter can be called on its own to fill a single field. It overwrites any earlier
   * value, null included, with no check.
   */
  public static void injectSessionStore(BaseActivity instance,
      Store<SessionCredentials> sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectPositionInteractor(BaseActivity instance,
      PositionInteractor positionInteractor) {
    instance.positionInteractor = positionInteractor;
  }

  public static void injectDriverStateManager(BaseActivity instance,
      DriverStateManager driverStateManager) {
    instance.driverStateManager = driverStateManager;
  }

  public static void injectBugReporterManager(BaseActivity instance,
      BugReporterManager bugReporterManager) {
    instance.bugReporterManager = bugReporterManager;
  }

  public static void injectDestinationModeManager(BaseActivity instance,
      DestinationModeManager destinationModeManager) {
    instance.destinationModeManager = destinationModeManager;
  }

  public static void injectAppSupplierManager(BaseActivity instance,
      AppSupplierManager appSupplierManager) {
    instance.appSupplierManager = appSupplierManager;
  }

  public static void injectDialogManager(BaseActivity instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectSoundManager(BaseActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
