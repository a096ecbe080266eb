/*
 * Exposes AppModule.provideNumberFormatProvider as a Factory: get() forwards to provideInstance,
 * which forwards to proxyProvideNumberFormatProvider, the only step that calls the module.
 */
package com.melvania.driver;

import com.melvania.driver.utility.NumberFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNumberFormatProviderFactory
    implements Factory<NumberFormatProvider> {
  private final AppModule module;

  public AppModule_ProvideNumberFormatProviderFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideNumberFormatProviderFactory create(AppModule module) {
    return new AppModule_ProvideNumberFormatProviderFactory(module);
  }

  public static NumberFormatProvider provideInstance(AppModule module) {
    return proxyProvideNumberFormatProvider(module);
  }

  /**
   * Usable directly with a module instance. A null NumberFormatProvider from the module throws
   * NullPointerException; a non-null one is returned unchanged and uncached, so each call may
   * yield a different object.
   */
  public static NumberFormatProvider proxyProvideNumberFormatProvider(AppModule instance) {
    NumberFormatProvider provider = instance.provideNumberFormatProvider();
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  @Override
  public NumberFormatProvider get() {
    return provideInstance(module);
  }
}
