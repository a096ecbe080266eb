/*
 * Each get() reads a Context from contextProvider and passes it to
 * AppModule.providePackageManagerWrapper, rejecting a null result.
 */
package com.melvania.driver;

import android.content.Context;

import com.melvania.driver.utility.PackageManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePackageManagerWrapperFactory
    implements Factory<PackageManagerWrapper> {
  private final AppModule module;

  /**
   * Kept as a Provider rather than a Context, so the Context is obtained when a wrapper is
   * requested, not when this factory is built.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePackageManagerWrapperFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidePackageManagerWrapperFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePackageManagerWrapperFactory(module, contextProvider);
  }

  public static PackageManagerWrapper provideInstance(
      AppModule module, Provider<Context> contextProvider) {
    // A fresh Context lookup per call; the factory stores neither the Context nor the wrapper.
    return proxyProvidePackageManagerWrapper(module, contextProvider.get());
  }

  public static PackageManagerWrapper proxyProvidePackageManagerWrapper(
      AppModule instance, Context context) {
    PackageManagerWrapper wrapper = instance.providePackageManagerWrapper(context);
    // A null from the module throws NullPointerException with this message.
    Preconditions.checkNotNull(wrapper, "Cannot return null from a non-@Nullable @Provides method");
    return wrapper;
  }

  @Override
  public PackageManagerWrapper get() {
    return provideInstance(module, contextProvider);
  }
}
