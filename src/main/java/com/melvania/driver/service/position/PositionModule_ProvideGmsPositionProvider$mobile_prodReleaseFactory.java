/*
 * Supplies a PositionProvider from a Context. get() forwards the module and the context provider
 * to provideInstance, which reads one Context and passes it through the static proxy to the
 * module's provideGmsPositionProvider$mobile_prodRelease method. A null result throws a
 * NullPointerException with the given message, and nothing is cached between calls.
 */
package com.melvania.driver.service.position;

import android.content.Context;

import com.melvania.driver.service.position.provider.PositionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ProvideGmsPositionProvider
 * Package : com.melvania.driver.service.position
 */
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class PositionModule_ProvideGmsPositionProvider$mobile_prodReleaseFactory implements Factory<PositionProvider> {
  private final PositionModule module;

  private final Provider<Context> contextProvider;

  public PositionModule_ProvideGmsPositionProvider$mobile_prodReleaseFactory(PositionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PositionProvider get() {
    return provideInstance(module, contextProvider);
  }

  // Only wraps its arguments; the context provider is not queried until get().
  public static PositionModule_ProvideGmsPositionProvider$mobile_prodReleaseFactory create(
      PositionModule module, Provider<Context> contextProvider) {
    return new PositionModule_ProvideGmsPositionProvider$mobile_prodReleaseFactory(module, contextProvider);
  }

  public static PositionProvider provideInstance(PositionModule module,
      Provider<Context> contextProvider) {
    return proxyProvideGmsPositionProvider$mobile_prodRelease(module, contextProvider.get());
  }

  // Its PositionProvider result is the same type the PositionInteractor factory takes as input.
  public static PositionProvider proxyProvideGmsPositionProvider$mobile_prodRelease(
      PositionModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideGmsPositionProvider$mobile_prodRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
