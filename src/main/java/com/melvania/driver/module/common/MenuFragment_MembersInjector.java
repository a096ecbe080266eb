/*
 * Sets the driver state, config and tracking fields of an existing MenuFragment from three Dagger
 * providers. create is the static way to build the injector. injectMembers then resolves each
 * provider and passes the value to a static setter that assigns the fragment's field directly, so
 * those fields must be visible in this package.
 */
package com.melvania.driver.module.common;

import com.melvania.driver.core.manager.feature.ConfigManager;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.utility.tracking.TrackingManager;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector {
  private Provider<DriverStateManager> driverStateManagerProvider;

  private Provider<ConfigManager> configManagerProvider;

  private Provider<TrackingManager> trackingManagerProvider;

  public MenuFragment_MembersInjector(Provider<DriverStateManager> driverStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  public static MenuFragment_MembersInjector create(
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new MenuFragment_MembersInjector(driverStateManagerProvider, configManagerProvider,
        trackingManagerProvider);
  }

  /**
   * The cast means an argument that is not a MenuFragment throws ClassCastException and nothing is
   * injected.
   */
  public void injectMembers(Object instance) {
    injectMembers((MenuFragment) instance);
  }

  /**
   * Providers are resolved once per call, in field order. A throwing provider leaves the later
   * fields untouched.
   */
  public void injectMembers(MenuFragment instance) {
    injectDriverStateManager(instance, driverStateManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
  }

  public static void injectDriverStateManager(MenuFragment instance,
      DriverStateManager driverStateManager) {
    instance.driverStateManager = driverStateManager;
  }

  /**
   * Assigns without a null check, so a provider returning null leaves the field null.
   */
  public static void injectConfigManager(MenuFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectTrackingManager(MenuFragment instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
