package com.melvania.driver.network;

import android.content.Context;

import com.google.gson.Gson;

import f.c.c;
import f.c.g_2;

import g.a.a;

import i.x;

/**
 * Supplies an x.b from a Context source and a Gson source. Nothing is cached here, so each get()
 * calls provideOkHttpClientBuilder again.
 */
public final class NetworkModule_ProvideOkHttpClientBuilderFactory implements c<x.b> {
  private final NetworkModule module;

  private final a<Context> contextProvider;

  private final a<Gson> gsonProvider;

  public NetworkModule_ProvideOkHttpClientBuilderFactory(NetworkModule module,
      a<Context> contextProvider, a<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public x.b get() {
    return provideInstance(module, contextProvider, gsonProvider);
  }

  public static NetworkModule_ProvideOkHttpClientBuilderFactory create(NetworkModule module,
      a<Context> contextProvider, a<Gson> gsonProvider) {
    return new NetworkModule_ProvideOkHttpClientBuilderFactory(module, contextProvider, gsonProvider);
  }

  public static x.b provideInstance(NetworkModule module, a<Context> contextProvider,
      a<Gson> gsonProvider) {
    // The Context is read first and the Gson second, following left-to-right argument evaluation.
    return proxyProvideOkHttpClientBuilder(module, contextProvider.get(), gsonProvider.get());
  }

  public static x.b proxyProvideOkHttpClientBuilder(NetworkModule instance, Context context,
      Gson gson) {
    // The module's result goes through g_2.a with the null-return message.
    return g_2.a(instance.provideOkHttpClientBuilder(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
