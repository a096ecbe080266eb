/*
 * Produces an EnvManager by passing a Context from contextProvider to
 * NetworkModule.provideEnvManager. get() delegates to provideInstance, which resolves the Context
 * and calls proxyProvideEnvManager, and that static method can also be called directly with a
 * ready Context. A null result is rejected, and no EnvManager is kept, so each get() calls the
 * module again.
 */
package com.melvania.driver.network;

import android.content.Context;

import com.melvania.driver.config.EnvManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideEnvManagerFactory implements Factory<EnvManager> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideEnvManagerFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvManager get() {
    return provideInstance(module, contextProvider);
  }

  public static NetworkModule_ProvideEnvManagerFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideEnvManagerFactory(module, contextProvider);
  }

  public static EnvManager provideInstance(NetworkModule module, Provider<Context> contextProvider) {
    return proxyProvideEnvManager(module, contextProvider.get());
  }

  public static EnvManager proxyProvideEnvManager(NetworkModule instance, Context context) {
    // A null from the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEnvManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
