package com.melvania.driver.network;

import com.melvania.driver.config.EnvManager;
import com.google.gson.Gson;

import f.c.c;
import f.c.g_2;

import g.a.a;

import retrofit2.r;

/**
 * Supplies an r.b from an EnvManager source and a Gson source. This class keeps no instance, so
 * each get() reaches provideRetrofitBuilder again.
 */
public final class NetworkModule_ProvideRetrofitBuilderFactory implements c<r.b> {
  private final NetworkModule module;

  private final a<EnvManager> envManagerProvider;

  private final a<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitBuilderFactory(NetworkModule module,
      a<EnvManager> envManagerProvider, a<Gson> gsonProvider) {
    this.module = module;
    this.envManagerProvider = envManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public r.b get() {
    return provideInstance(module, envManagerProvider, gsonProvider);
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(NetworkModule module,
      a<EnvManager> envManagerProvider, a<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(module, envManagerProvider, gsonProvider);
  }

  public static r.b provideInstance(NetworkModule module,
      a<EnvManager> envManagerProvider, a<Gson> gsonProvider) {
    // The EnvManager is fetched before the Gson. An exception from either one stops the call
    // before the module runs.
    return proxyProvideRetrofitBuilder(module, envManagerProvider.get(), gsonProvider.get());
  }

  public static r.b proxyProvideRetrofitBuilder(NetworkModule instance,
      EnvManager envManager, Gson gson) {
    // The builder returned by the module is passed to g_2.a with the null-return message.
    return g_2.a(instance.provideRetrofitBuilder(envManager, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
