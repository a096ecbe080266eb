/*
 * Supplies the ConfigManager returned by AppModule.provideRemoteConfig; get(), provideInstance and
 * proxyProvideRemoteConfig form a straight chain that ends in that single module call.
 */
package com.melvania.driver;

import com.melvania.driver.core.manager.feature.ConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRemoteConfigFactory implements Factory<ConfigManager> {
  private final AppModule module;

  public AppModule_ProvideRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideRemoteConfigFactory create(AppModule module) {
    return new AppModule_ProvideRemoteConfigFactory(module);
  }

  public static ConfigManager provideInstance(AppModule module) {
    return proxyProvideRemoteConfig(module);
  }

  /**
   * A null ConfigManager throws NullPointerException here; otherwise the module's object is
   * returned as is, with no caching in this class.
   */
  public static ConfigManager proxyProvideRemoteConfig(AppModule instance) {
    ConfigManager manager = instance.provideRemoteConfig();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  @Override
  public ConfigManager get() {
    return provideInstance(module);
  }
}
