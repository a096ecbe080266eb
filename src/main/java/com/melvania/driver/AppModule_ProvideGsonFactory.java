/*
 * Supplies a Gson to the dependency graph by passing each get() on to AppModule.provideGson. There
 * is no caching here, so every request calls the module again.
 */
package com.melvania.driver;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvideGsonFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideGsonFactory create(AppModule module) {
    return new AppModule_ProvideGsonFactory(module);
  }

  public static Gson provideInstance(AppModule module) {
    return proxyProvideGson(module);
  }

  public static Gson proxyProvideGson(AppModule instance) {
    Gson gson = instance.provideGson();
    // A null from the module fails fast with a NullPointerException carrying this message, so it
    // never reaches consumers.
    Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }
}
