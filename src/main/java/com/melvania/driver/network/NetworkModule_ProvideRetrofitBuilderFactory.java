/*
 * Produces Retrofit.Builder instances. provideInstance resolves an EnvManager and a Gson, and
 * proxyProvideRetrofitBuilder passes them to NetworkModule.provideRetrofitBuilder and null-checks
 * the result. The JWTAuthenticator and Retrofit factories in the same package each take a Provider
 * of this same builder type and call its get() on each of their own get() calls.
 */
package com.melvania.driver.network;

import com.melvania.driver.config.EnvManager;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies an Retrofit.Builder from an EnvManager source and a Gson source. This class keeps no instance, so
 * each get() reaches provideRetrofitBuilder again.
 */
public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<EnvManager> envManagerProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitBuilderFactory(NetworkModule module,
      Provider<EnvManager> envManagerProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.envManagerProvider = envManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, envManagerProvider, gsonProvider);
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(NetworkModule module,
      Provider<EnvManager> envManagerProvider, Provider<Gson> gsonProvider) {
    // create only stores its arguments, so neither EnvManager nor Gson is requested until get().
    return new NetworkModule_ProvideRetrofitBuilderFactory(module, envManagerProvider, gsonProvider);
  }

  public static Retrofit.Builder provideInstance(NetworkModule module,
      Provider<EnvManager> envManagerProvider, Provider<Gson> gsonProvider) {
    // The EnvManager is requested before the Gson, and if either Provider throws, the module is
    // not called.
    return proxyProvideRetrofitBuilder(module, envManagerProvider.get(), gsonProvider.get());
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(NetworkModule instance,
      EnvManager envManager, Gson gson) {
    // If the module returns null, this fails with a NullPointerException and this message instead
    // of injecting null.
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(envManager, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
