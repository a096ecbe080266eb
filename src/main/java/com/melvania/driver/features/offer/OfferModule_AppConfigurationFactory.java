/*
 * Supplies an AppConfiguration by asking OfferModule to build one from a SessionManager. get()
 * delegates to the static provideInstance, which pulls a SessionManager from its provider and
 * hands it to proxyAppConfiguration, which calls the module and rejects a null result. No result
 * is kept, so each get() asks the provider and the module again.
 */
package com.melvania.driver.features.offer;

import com.melvania.driver.core.model.AppConfiguration;
import com.melvania.driver.features.auth.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_AppConfigurationFactory implements Factory<AppConfiguration> {
  private final OfferModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  public OfferModule_AppConfigurationFactory(
      OfferModule module, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AppConfiguration get() {
    return provideInstance(module, sessionManagerProvider);
  }

  public static OfferModule_AppConfigurationFactory create(
      OfferModule module, Provider<SessionManager> sessionManagerProvider) {
    return new OfferModule_AppConfigurationFactory(module, sessionManagerProvider);
  }

  public static AppConfiguration provideInstance(
      OfferModule module, Provider<SessionManager> sessionManagerProvider) {
    // The SessionManager is fetched here on every call, not when the factory is built.
    return proxyAppConfiguration(module, sessionManagerProvider.get());
  }

  public static AppConfiguration proxyAppConfiguration(
      OfferModule instance, SessionManager sessionManager) {
    // If appConfiguration returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches the graph.
    return Preconditions.checkNotNull(
        instance.appConfiguration(sessionManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
