/*
 * Writes a LoginActivity's injected fields. Each static setter assigns one field on the activity,
 * and these setters are what DaggerLoginComponent calls. An instance made by create instead holds
 * six providers; on injectMembers it pulls a fresh value from each and applies them through
 * ViewBinder and those same setters.
 */
package com.melvania.driver.features.auth;

import com.melvania.core.swipr.ViewBinder;
import com.melvania.driver.config.EnvManager;
import com.melvania.driver.core.manager.SoundManager;
import com.melvania.driver.core.provider.context.Store;
import com.melvania.driver.features.auth.data.SessionCredentials;
import com.melvania.driver.features.auth.presentation.LoginPresenter;
import com.melvania.driver.features.auth.presentation.LoginViewModel;
import com.melvania.driver.utility.reporting.BugReporterManager;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector {

  /**
   * Set only by create; they stay null until then.
   */
  private Provider<Store<SessionCredentials>> sessionCredentialsStoreProvider;
  private Provider<EnvManager> envManagerProvider;
  private Provider<BugReporterManager> bugReporterManagerProvider;
  private Provider<SoundManager> soundManagerProvider;
  private Provider<LoginViewModel> viewStateProvider;
  private Provider<LoginPresenter> presenterProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public static LoginActivity_MembersInjector create(
      Provider<Store<SessionCredentials>> sessionCredentialsStoreProvider,
      Provider<EnvManager> envManagerProvider,
      Provider<BugReporterManager> bugReporterManagerProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<LoginViewModel> viewStateProvider,
      Provider<LoginPresenter> presenterProvider) {
    LoginActivity_MembersInjector injector = new LoginActivity_MembersInjector();
    injector.sessionCredentialsStoreProvider = sessionCredentialsStoreProvider;
    injector.envManagerProvider = envManagerProvider;
    injector.bugReporterManagerProvider = bugReporterManagerProvider;
    injector.soundManagerProvider = soundManagerProvider;
    injector.viewStateProvider = viewStateProvider;
    injector.presenterProvider = presenterProvider;
    return injector;
  }

  /**
   * Plain field assignment with no null check; whatever is passed, including null, replaces the
   * current value.
   */
  public static void injectEnvManager(LoginActivity instance, EnvManager manager) {
    instance.envManager = manager;
  }

  public static void injectSessionCredentialsStore(
      LoginActivity instance, Store<SessionCredentials> store) {
    instance.sessionCredentialsStore = store;
  }

  public static void injectBugReporterManager(
      LoginActivity instance, BugReporterManager manager) {
    instance.bugReporterManager = manager;
  }

  public static void injectSoundManager(LoginActivity instance, SoundManager manager) {
    instance.soundManager = manager;
  }

  /**
   * Calls every provider once per injection in a fixed order, view state and presenter before the
   * four managers. Whether repeated injections get the same objects depends on the providers
   * passed to create.
   */
  public void injectMembers(LoginActivity instance) {
    ViewBinder.setViewState(instance, viewStateProvider.get());
    ViewBinder.setPresenter(instance, presenterProvider.get());
    injectEnvManager(instance, envManagerProvider.get());
    injectSessionCredentialsStore(instance, sessionCredentialsStoreProvider.get());
    injectBugReporterManager(instance, bugReporterManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Casting overload: any argument that is not a LoginActivity throws ClassCastException before
   * any field is touched.
   */
  public void injectMembers(Object instance) {
    injectMembers((LoginActivity) instance);
  }
}
