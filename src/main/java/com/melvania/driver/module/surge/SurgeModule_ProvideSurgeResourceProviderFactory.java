/*
 * Builds a SurgeResourceProvider by passing a Context from contextProvider to
 * SurgeModule.provideSurgeResourceProvider. get() goes through provideInstance, which resolves the
 * Context, and then through proxyProvideSurgeResourceProvider, which calls the module and rejects
 * a null result. No instance is cached, so each get() asks for a Context again and calls the
 * module again.
 */
package com.melvania.driver.module.surge;

import android.content.Context;

import com.melvania.driver.module.drive.map.SurgeResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurgeModule_ProvideSurgeResourceProviderFactory implements Factory<SurgeResourceProvider> {
  private final SurgeModule module;

  private final Provider<Context> contextProvider;

  public SurgeModule_ProvideSurgeResourceProviderFactory(SurgeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SurgeResourceProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static SurgeModule_ProvideSurgeResourceProviderFactory create(SurgeModule module,
      Provider<Context> contextProvider) {
    return new SurgeModule_ProvideSurgeResourceProviderFactory(module, contextProvider);
  }

  public static SurgeResourceProvider provideInstance(SurgeModule module,
      Provider<Context> contextProvider) {
    // The Context is requested on every call, so any reuse of one Context comes from the Provider
    // given to create, not from this class.
    return proxyProvideSurgeResourceProvider(module, contextProvider.get());
  }

  public static SurgeResourceProvider proxyProvideSurgeResourceProvider(SurgeModule instance,
      Context context) {
    // If the module returns null, this throws a NullPointerException with this message, so null is
    // never injected.
    return Preconditions.checkNotNull(instance.provideSurgeResourceProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
