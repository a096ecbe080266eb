/*
 * Hands out the SessionManager built by AppModule.provideSessionManager, calling the module afresh
 * on every get() through provideInstance and proxyProvideSessionManager.
 */
package com.melvania.driver;

import com.melvania.driver.features.auth.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final AppModule module;

  public AppModule_ProvideSessionManagerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideSessionManagerFactory create(AppModule module) {
    return new AppModule_ProvideSessionManagerFactory(module);
  }

  public static SessionManager provideInstance(AppModule module) {
    return proxyProvideSessionManager(module);
  }

  /**
   * Callable without a factory instance. A null manager throws NullPointerException, and whether
   * repeated calls share one SessionManager rests solely on the module method.
   */
  public static SessionManager proxyProvideSessionManager(AppModule instance) {
    SessionManager manager = instance.provideSessionManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  @Override
  public SessionManager get() {
    return provideInstance(module);
  }
}
