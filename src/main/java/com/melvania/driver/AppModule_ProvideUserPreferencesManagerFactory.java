/*
 * Builds a UserPreferencesManager from a Context: get() resolves the Context through
 * contextProvider and passes it to AppModule.provideUserPreferencesManager, whose result must be
 * non-null.
 */
package com.melvania.driver;

import android.content.Context;

import com.melvania.driver.core.provider.context.UserPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserPreferencesManagerFactory
    implements Factory<UserPreferencesManager> {
  private final AppModule module;

  /**
   * Held as a Provider so the Context is looked up on each request, not captured when the factory
   * is created.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserPreferencesManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideUserPreferencesManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideUserPreferencesManagerFactory(module, contextProvider);
  }

  public static UserPreferencesManager provideInstance(
      AppModule module, Provider<Context> contextProvider) {
    // One Context lookup per call; if the provider throws, the module method is never invoked.
    return proxyProvideUserPreferencesManager(module, contextProvider.get());
  }

  public static UserPreferencesManager proxyProvideUserPreferencesManager(
      AppModule instance, Context context) {
    UserPreferencesManager manager = instance.provideUserPreferencesManager(context);
    // A null manager from the module throws NullPointerException with this message.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  @Override
  public UserPreferencesManager get() {
    return provideInstance(module, contextProvider);
  }
}
