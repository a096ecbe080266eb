/*
 * Supplies a SessionCredentialsStore from AppModule.provideSessionStore; each get() passes through
 * provideInstance and proxyProvideSessionStore, which makes the one module call.
 */
package com.melvania.driver;

import com.melvania.driver.features.auth.SessionCredentialsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSessionStoreFactory
    implements Factory<SessionCredentialsStore> {
  private final AppModule module;

  public AppModule_ProvideSessionStoreFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideSessionStoreFactory create(AppModule module) {
    return new AppModule_ProvideSessionStoreFactory(module);
  }

  public static SessionCredentialsStore provideInstance(AppModule module) {
    return proxyProvideSessionStore(module);
  }

  /**
   * Returns the SessionCredentialsStore type rather than the Store<SessionCredentials> binding; a
   * null result throws NullPointerException with the message below.
   */
  public static SessionCredentialsStore proxyProvideSessionStore(AppModule instance) {
    SessionCredentialsStore store = instance.provideSessionStore();
    Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }

  @Override
  public SessionCredentialsStore get() {
    // Not cached: every request reaches the module.
    return provideInstance(module);
  }
}
