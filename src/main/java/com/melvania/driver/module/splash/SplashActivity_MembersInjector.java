/*
 * Sets a SplashActivity's ConfigManager field, either from a given instance through the static
 * setter or by taking one value from the stored Provider.
 */
package com.melvania.driver.module.splash;

import com.melvania.driver.core.manager.feature.ConfigManager;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector {
  private Provider<ConfigManager> configManagerProvider;

  public SplashActivity_MembersInjector(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  public static void injectConfigManager(SplashActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public void injectMembers(Object instance) {
    // Passing anything that is not a SplashActivity makes this cast throw ClassCastException.
    injectMembers((SplashActivity) instance);
  }

  public void injectMembers(SplashActivity instance) {
    injectConfigManager(instance, configManagerProvider.get());
  }
}
