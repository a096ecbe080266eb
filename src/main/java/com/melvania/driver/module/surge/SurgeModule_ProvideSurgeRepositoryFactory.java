/*
 * Produces a SurgeRepository by calling the module's provideSurgeRepository with the Retrofit
 * instance its provider returns. Each get() reads the provider and calls the module again, with no
 * caching.
 */
package com.melvania.driver.module.surge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SurgeModule_ProvideSurgeRepositoryFactory implements Factory<SurgeRepository> {
  private final SurgeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SurgeModule_ProvideSurgeRepositoryFactory(SurgeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurgeRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SurgeModule_ProvideSurgeRepositoryFactory create(SurgeModule module, Provider<Retrofit> retrofitProvider) {
    return new SurgeModule_ProvideSurgeRepositoryFactory(module, retrofitProvider);
  }

  public static SurgeRepository proxyProvideSurgeRepository(SurgeModule instance, Retrofit retrofit) {
    // A null result from the module method becomes a NullPointerException carrying the message
    // shown.
    return Preconditions.checkNotNull(instance.provideSurgeRepository(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SurgeRepository provideInstance(SurgeModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is read from the provider at call time, so the repository uses whatever instance
    // the provider returns at that moment.
    return proxyProvideSurgeRepository(module, retrofitProvider.get());
  }
}
