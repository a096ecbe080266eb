/*
 * Produces OkHttpClient.Builder instances for injection. get() goes through provideInstance, which
 * resolves a Context and a Gson from their Providers, and then through
 * proxyProvideOkHttpClientBuilder, which calls NetworkModule.provideOkHttpClientBuilder and
 * null-checks the result. The static create and proxy methods let callers either use the factory
 * or skip it and supply ready values.
 */
package com.melvania.driver.network;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies an OkHttpClient.Builder from a Context source and a Gson source. Nothing is cached here, so each get()
 * calls provideOkHttpClientBuilder again.
 */
public final class NetworkModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideOkHttpClientBuilderFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideInstance(module, contextProvider, gsonProvider);
  }

  public static NetworkModule_ProvideOkHttpClientBuilderFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    // create only stores the module and the two Providers, so nothing is resolved until get().
    return new NetworkModule_ProvideOkHttpClientBuilderFactory(module, contextProvider, gsonProvider);
  }

  public static OkHttpClient.Builder provideInstance(NetworkModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    // The Context is resolved before the Gson because Java evaluates arguments left to right, and
    // an exception from either Provider stops the call before the module runs.
    return proxyProvideOkHttpClientBuilder(module, contextProvider.get(), gsonProvider.get());
  }

  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(NetworkModule instance, Context context,
      Gson gson) {
    // A null builder from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClientBuilder(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
