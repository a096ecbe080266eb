/*
 * Supplies an ExternalGPS to Dagger by passing a Context from its provider into the module's
 * provideWazeDeeplink. It asks for a fresh Context on every get().
 */
package com.melvania.driver.gps;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalGpsModule_ProvideWazeDeeplinkFactory implements Factory<ExternalGPS> {
  private final ExternalGpsModule module;

  private final Provider<Context> contextProvider;

  public ExternalGpsModule_ProvideWazeDeeplinkFactory(ExternalGpsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ExternalGpsModule_ProvideWazeDeeplinkFactory create(ExternalGpsModule module,
      Provider<Context> contextProvider) {
    return new ExternalGpsModule_ProvideWazeDeeplinkFactory(module, contextProvider);
  }

  public static ExternalGPS provideInstance(ExternalGpsModule module,
      Provider<Context> contextProvider) {
    return proxyProvideWazeDeeplink(module, contextProvider.get());
  }

  public static ExternalGPS proxyProvideWazeDeeplink(ExternalGpsModule instance, Context context) {
    // checkNotNull turns a null from provideWazeDeeplink into a NullPointerException with this
    // message; a non-null value is returned unchanged. Nothing is cached, so repeated get() calls
    // yield separate objects whenever the module makes new ones.
    return Preconditions.checkNotNull(instance.provideWazeDeeplink(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExternalGPS get() {
    return provideInstance(module, contextProvider);
  }
}
