/*
 * Builds a LocaleProvider from an Android Context: get() pulls the Context from contextProvider,
 * passes it to AppModule.provideLocaleProvider and null-checks the result.
 */
package com.melvania.driver;

import android.content.Context;

import com.melvania.driver.utility.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocaleProviderFactory implements Factory<LocaleProvider> {
  private final AppModule module;

  /**
   * Resolved on each get(), not at construction, so the Context is read at the moment a
   * LocaleProvider is requested.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocaleProviderFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideLocaleProviderFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideLocaleProviderFactory(module, contextProvider);
  }

  public static LocaleProvider provideInstance(
      AppModule module, Provider<Context> contextProvider) {
    // The Context is fetched once per call and handed on; nothing here stores it or the
    // LocaleProvider built from it.
    return proxyProvideLocaleProvider(module, contextProvider.get());
  }

  public static LocaleProvider proxyProvideLocaleProvider(AppModule instance, Context context) {
    LocaleProvider provider = instance.provideLocaleProvider(context);
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  @Override
  public LocaleProvider get() {
    return provideInstance(module, contextProvider);
  }
}
