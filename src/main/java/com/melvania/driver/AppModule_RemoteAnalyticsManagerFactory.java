/*
 * Supplies the FeatureAnalyticsManager returned by AppModule.remoteAnalyticsManager, calling it on
 * every get() through provideInstance and proxyRemoteAnalyticsManager.
 */
package com.melvania.driver;

import com.melvania.driver.utility.reporting.FeatureAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_RemoteAnalyticsManagerFactory
    implements Factory<FeatureAnalyticsManager> {
  /**
   * Fixed at construction; get() passes it straight to the module call, so it must be non-null.
   */
  private final AppModule module;

  public AppModule_RemoteAnalyticsManagerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_RemoteAnalyticsManagerFactory create(AppModule module) {
    return new AppModule_RemoteAnalyticsManagerFactory(module);
  }

  public static FeatureAnalyticsManager provideInstance(AppModule module) {
    return proxyRemoteAnalyticsManager(module);
  }

  /**
   * A null manager throws NullPointerException with the message below; a non-null one is returned
   * exactly as the module made it, with no caching here.
   */
  public static FeatureAnalyticsManager proxyRemoteAnalyticsManager(AppModule instance) {
    FeatureAnalyticsManager manager = instance.remoteAnalyticsManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  @Override
  public FeatureAnalyticsManager get() {
    return provideInstance(module);
  }
}
