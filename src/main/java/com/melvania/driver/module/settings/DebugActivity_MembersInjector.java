/*
 * Writes an EnvManager and a DevicePreferencesManager into a DebugActivity's fields. It does this
 * either directly through static setters or by taking one value from each stored Provider.
 */
package com.melvania.driver.module.settings;

import com.melvania.driver.config.EnvManager;
import com.melvania.driver.core.provider.context.DevicePreferencesManager;

import javax.inject.Provider;

public final class DebugActivity_MembersInjector {
  private Provider<EnvManager> envManagerProvider;

  private Provider<DevicePreferencesManager> devicePreferencesManagerProvider;

  public DebugActivity_MembersInjector(
    Provider<EnvManager> envManagerProvider,
    Provider<DevicePreferencesManager> devicePreferencesManagerProvider) {
    this.envManagerProvider = envManagerProvider;
    this.devicePreferencesManagerProvider = devicePreferencesManagerProvider;
  }

  /**
   * Assigns the given object straight to the activity field, with no null check.
   * DaggerDebugComponent calls these static setters directly.
   */
  public static void injectEnvManager(DebugActivity instance, EnvManager envManager) {
    instance.envManager = envManager;
  }

  public static void injectDevicePreferencesManager(
      DebugActivity instance, DevicePreferencesManager devicePreferencesManager) {
    instance.devicePreferencesManager = devicePreferencesManager;
  }

  public void injectMembers(Object instance) {
    // Passing anything that is not a DebugActivity makes this cast throw ClassCastException.
    injectMembers((DebugActivity) instance);
  }

  public void injectMembers(DebugActivity instance) {
    // Each call asks the providers for fresh values, so whether activities share instances depends
    // on what the providers return.
    injectEnvManager(instance, envManagerProvider.get());
    injectDevicePreferencesManager(instance, devicePreferencesManagerProvider.get());
  }
}
