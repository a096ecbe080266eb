package com.melvania.driver;

import android.content.Context;

import com.melvania.driver.utility.PackageManagerWrapper;

import f.c.c;
import f.c.g_2;

import g.a.a;

/**
 * The Context is taken from contextProvider at each get(), not at construction. Building the
 * factory never touches it, and each wrapper gets the Context current at that call.
 */
public final class AppModule_ProvidePackageManagerWrapperFactory
    implements c<PackageManagerWrapper> {
  private final AppModule module;

  private final a<Context> contextProvider;

  public AppModule_ProvidePackageManagerWrapperFactory(
      AppModule module, a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidePackageManagerWrapperFactory create(
      AppModule module, a<Context> contextProvider) {
    return new AppModule_ProvidePackageManagerWrapperFactory(module, contextProvider);
  }

  public static PackageManagerWrapper provideInstance(
      AppModule module, a<Context> contextProvider) {
    return proxyProvidePackageManagerWrapper(module, contextProvider.get());
  }

  public static PackageManagerWrapper proxyProvidePackageManagerWrapper(
      AppModule instance, Context context) {
    PackageManagerWrapper wrapper = instance.providePackageManagerWrapper(context);
    g_2.a(wrapper, "Cannot return null from a non-@Nullable @Provides method");
    return wrapper;
  }

  @Override
  public PackageManagerWrapper get() {
    return provideInstance(module, contextProvider);
  }
}
