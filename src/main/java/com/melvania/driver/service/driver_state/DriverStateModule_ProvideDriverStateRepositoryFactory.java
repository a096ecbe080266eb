/*
 * Supplies DriverStateRepository instances built from a Retrofit client, a ConfigManager and a
 * DevicePreferencesManager. get() passes the module and the three providers to provideInstance,
 * which resolves each provider once and hands the values to proxyProvideDriverStateRepository.
 * That method calls the module's provideDriverStateRepository and rejects a null result. No
 * instance is stored, so each get() repeats the lookups and the module call.
 */
package com.melvania.driver.service.driver_state;

import com.melvania.driver.core.manager.feature.ConfigManager;
import com.melvania.driver.core.provider.context.DevicePreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Used by Dagger.
 */
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class DriverStateModule_ProvideDriverStateRepositoryFactory implements Factory<DriverStateRepository> {
  private final DriverStateModule module;

  // Held as a provider so that the Retrofit client is obtained only when a repository is
  // requested.
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<DevicePreferencesManager> devicePreferencesManagerProvider;

  public DriverStateModule_ProvideDriverStateRepositoryFactory(DriverStateModule module,
      Provider<Retrofit> retrofitProvider, Provider<ConfigManager> configManagerProvider,
      Provider<DevicePreferencesManager> devicePreferencesManagerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.configManagerProvider = configManagerProvider;
    this.devicePreferencesManagerProvider = devicePreferencesManagerProvider;
  }

  @Override
  public DriverStateRepository get() {
    return provideInstance(module, retrofitProvider, configManagerProvider, devicePreferencesManagerProvider);
  }

  // Only stores its arguments; creating the factory touches no dependency.
  public static DriverStateModule_ProvideDriverStateRepositoryFactory create(
      DriverStateModule module, Provider<Retrofit> retrofitProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<DevicePreferencesManager> devicePreferencesManagerProvider) {
    return new DriverStateModule_ProvideDriverStateRepositoryFactory(module, retrofitProvider, configManagerProvider, devicePreferencesManagerProvider);
  }

  public static DriverStateRepository provideInstance(DriverStateModule module,
      Provider<Retrofit> retrofitProvider, Provider<ConfigManager> configManagerProvider,
      Provider<DevicePreferencesManager> devicePreferencesManagerProvider) {
    // Resolution order is Retrofit, then config, then device preferences, with one lookup each per
    // call.
    return proxyProvideDriverStateRepository(module, retrofitProvider.get(), configManagerProvider.get(), devicePreferencesManagerProvider.get());
  }

  public static DriverStateRepository proxyProvideDriverStateRepository(DriverStateModule instance,
      Retrofit retrofit, ConfigManager configManager,
      DevicePreferencesManager devicePreferencesManager) {
    // A null from the module stops here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideDriverStateRepository(retrofit, configManager, devicePreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
