package com.melvania.driver.network;

import f.c.c;
import f.c.g_2;

import g.a.a;

import i.x;

import retrofit2.r;

/**
 * Supplies an r from three sources: x.b, r.b and JWTAuthenticator. Each get() reads all three
 * again and calls provideRetrofit again, because no result is kept in this class.
 */
public final class NetworkModule_ProvideRetrofitFactory implements c<r> {
  private final NetworkModule module;

  private final a<x.b> okHttpClientProvider;

  private final a<r.b> retrofitBuilderProvider;

  private final a<JWTAuthenticator> jwtAuthenticatorProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      a<x.b> okHttpClientProvider, a<r.b> retrofitBuilderProvider,
      a<JWTAuthenticator> jwtAuthenticatorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.jwtAuthenticatorProvider = jwtAuthenticatorProvider;
  }

  @Override
  public r get() {
    return provideInstance(module, okHttpClientProvider, retrofitBuilderProvider, jwtAuthenticatorProvider);
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      a<x.b> okHttpClientProvider, a<r.b> retrofitBuilderProvider,
      a<JWTAuthenticator> jwtAuthenticatorProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, retrofitBuilderProvider, jwtAuthenticatorProvider);
  }

  public static r provideInstance(NetworkModule module, a<x.b> okHttpClientProvider,
      a<r.b> retrofitBuilderProvider, a<JWTAuthenticator> jwtAuthenticatorProvider) {
    // The sources are read in argument order: okHttpClientProvider, then retrofitBuilderProvider,
    // then jwtAuthenticatorProvider. A throw stops the later reads.
    return proxyProvideRetrofit(module, okHttpClientProvider.get(), retrofitBuilderProvider.get(), jwtAuthenticatorProvider.get());
  }

  public static r proxyProvideRetrofit(NetworkModule instance, x.b okHttpClient,
      r.b retrofitBuilder, JWTAuthenticator jwtAuthenticator) {
    // The module's result is passed to g_2.a with the null-return message before it is returned.
    return g_2.a(instance.provideRetrofit(okHttpClient, retrofitBuilder, jwtAuthenticator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
