/*
 * Supplies DriverStateManager instances: get() passes the stored module and poller provider to
 * provideInstance, which resolves one DriverStatePoller and hands it to
 * proxyProvideDriverStateManager, which in turn calls the module's provideDriverStateManager.
 * Nothing is cached here, so each get() asks the provider and the module again.
 */
package com.melvania.driver.service.driver_state;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Used by Dagger.
 */
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class DriverStateModule_ProvideDriverStateManagerFactory implements Factory<DriverStateManager> {
  private final DriverStateModule module;

  private final Provider<DriverStatePoller> driverStatePollerProvider;

  public DriverStateModule_ProvideDriverStateManagerFactory(DriverStateModule module,
      Provider<DriverStatePoller> driverStatePollerProvider) {
    this.module = module;
    this.driverStatePollerProvider = driverStatePollerProvider;
  }

  @Override
  public DriverStateManager get() {
    return provideInstance(module, driverStatePollerProvider);
  }

  public static DriverStateModule_ProvideDriverStateManagerFactory create(DriverStateModule module,
      Provider<DriverStatePoller> driverStatePollerProvider) {
    return new DriverStateModule_ProvideDriverStateManagerFactory(module, driverStatePollerProvider);
  }

  public static DriverStateManager provideInstance(DriverStateModule module,
      Provider<DriverStatePoller> driverStatePollerProvider) {
    // The poller is fetched only when an instance is requested, never when the factory is built.
    return proxyProvideDriverStateManager(module, driverStatePollerProvider.get());
  }

  public static DriverStateManager proxyProvideDriverStateManager(DriverStateModule instance,
      DriverStatePoller driverStatePoller) {
    // A null from the module method fails here with a NullPointerException carrying this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideDriverStateManager(driverStatePoller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
