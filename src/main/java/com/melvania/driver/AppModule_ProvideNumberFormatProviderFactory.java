package com.melvania.driver;

import com.melvania.driver.utility.NumberFormatProvider;

import f.c.c;
import f.c.g_2;

/**
 * The module is the only dependency. get(), provideInstance and the proxy all end in one call to
 * provideNumberFormatProvider, and that call is repeated on every request.
 */
public final class AppModule_ProvideNumberFormatProviderFactory
    implements c<NumberFormatProvider> {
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

  public static NumberFormatProvider proxyProvideNumberFormatProvider(AppModule instance) {
    NumberFormatProvider provider = instance.provideNumberFormatProvider();
    g_2.a(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  @Override
  public NumberFormatProvider get() {
    return provideInstance(module);
  }
}
