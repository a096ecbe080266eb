/*
 * Provides a Store of SessionCredentials by calling AppModule.provideSessionCredentialsStore on
 * every get(); the factory holds only the module and keeps no store between calls.
 */
package com.melvania.driver;

import com.melvania.driver.core.provider.context.Store;
import com.melvania.driver.features.auth.data.SessionCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSessionCredentialsStoreFactory
    implements Factory<Store<SessionCredentials>> {
  private final AppModule module;

  public AppModule_ProvideSessionCredentialsStoreFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideSessionCredentialsStoreFactory create(AppModule module) {
    return new AppModule_ProvideSessionCredentialsStoreFactory(module);
  }

  public static Store<SessionCredentials> provideInstance(AppModule module) {
    return proxyProvideSessionCredentialsStore(module);
  }

  /**
   * Returns the generic type Store<SessionCredentials> that consumers bind to; a null store from
   * the module throws NullPointerException with the message below instead of being returned.
   */
  public static Store<SessionCredentials> proxyProvideSessionCredentialsStore(AppModule instance) {
    Store<SessionCredentials> store = instance.provideSessionCredentialsStore();
    Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }

  @Override
  public Store<SessionCredentials> get() {
    return provideInstance(module);
  }
}
