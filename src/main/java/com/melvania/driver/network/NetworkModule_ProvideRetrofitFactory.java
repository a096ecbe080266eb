/*
 * Assembles a Retrofit for injection from an OkHttpClient.Builder, a Retrofit.Builder and a
 * JWTAuthenticator, all handed to NetworkModule.provideRetrofit. Control runs from get() to
 * provideInstance, which resolves the three Providers, and then to proxyProvideRetrofit, which
 * invokes the module and null-checks the result. Because the JWTAuthenticator factory also asks
 * for builders of both types, one get() here can request each builder type twice: once directly
 * and once while the authenticator is created.
 */
package com.melvania.driver.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies an Retrofit from three sources: OkHttpClient.Builder, Retrofit.Builder and JWTAuthenticator. Each get() reads all three
 * again and calls provideRetrofit again, because no result is kept in this class.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Despite its name, this field supplies an OkHttpClient.Builder, not a built client, and the
   * module receives that builder.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<JWTAuthenticator> jwtAuthenticatorProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.jwtAuthenticatorProvider = jwtAuthenticatorProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, retrofitBuilderProvider, jwtAuthenticatorProvider);
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider) {
    // create only stores its arguments, so the three dependencies are resolved later, on each
    // get().
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, retrofitBuilderProvider, jwtAuthenticatorProvider);
  }

  public static Retrofit provideInstance(NetworkModule module, Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<JWTAuthenticator> jwtAuthenticatorProvider) {
    // The arguments resolve left to right: the client builder, then the Retrofit builder, then the
    // authenticator. An exception in one skips the rest and the module call.
    return proxyProvideRetrofit(module, okHttpClientProvider.get(), retrofitBuilderProvider.get(), jwtAuthenticatorProvider.get());
  }

  public static Retrofit proxyProvideRetrofit(NetworkModule instance, OkHttpClient.Builder okHttpClient,
      Retrofit.Builder retrofitBuilder, JWTAuthenticator jwtAuthenticator) {
    // Throws a NullPointerException with this message if provideRetrofit returns null.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, retrofitBuilder, jwtAuthenticator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
