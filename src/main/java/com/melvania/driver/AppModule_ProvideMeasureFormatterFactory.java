/*
 * Creates a MeasureFormatter from two inputs, a LocaleProvider and a Context. Each comes from its
 * own provider on every get() and goes to AppModule.provideMeasureFormatter, whose result is
 * null-checked before it is returned.
 */
package com.melvania.driver;

import android.content.Context;

import com.melvania.driver.utility.LocaleProvider;
import com.melvania.driver.utility.MeasureFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMeasureFormatterFactory implements Factory<MeasureFormatter> {
  private final AppModule module;

  /**
   * Source of the LocaleProvider argument; provideInstance queries it before contextProvider.
   */
  private final Provider<LocaleProvider> providerProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideMeasureFormatterFactory(AppModule module,
      Provider<LocaleProvider> providerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideMeasureFormatterFactory create(AppModule module,
      Provider<LocaleProvider> providerProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideMeasureFormatterFactory(module, providerProvider, contextProvider);
  }

  public static MeasureFormatter provideInstance(AppModule module,
      Provider<LocaleProvider> providerProvider, Provider<Context> contextProvider) {
    // Both dependencies are resolved fresh on each call, left to right; if either provider throws,
    // the module method is never reached.
    return proxyProvideMeasureFormatter(module, providerProvider.get(), contextProvider.get());
  }

  public static MeasureFormatter proxyProvideMeasureFormatter(AppModule instance,
      LocaleProvider provider, Context context) {
    MeasureFormatter formatter = instance.provideMeasureFormatter(provider, context);
    // A null formatter throws NullPointerException with this message rather than being returned.
    Preconditions.checkNotNull(formatter, "Cannot return null from a non-@Nullable @Provides method");
    return formatter;
  }

  @Override
  public MeasureFormatter get() {
    return provideInstance(module, providerProvider, contextProvider);
  }
}
