/*
 * Supplies StickerCoordinator instances from an application Context. get() forwards the module and
 * the context provider to provideInstance, which reads the context once and passes it through
 * proxyProvideStickerCoordinator to the module's provideStickerCoordinator. A null result raises a
 * NullPointerException with the message shown. No instance is kept, so each get() calls the module
 * anew.
 */
package com.melvania.driver.service.driver_state;

import android.content.Context;

import com.melvania.driver.service.sticker.StickerCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Used by Dagger.
 */
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class DriverStateModule_ProvideStickerCoordinatorFactory implements Factory<StickerCoordinator> {
  private final DriverStateModule module;

  private final Provider<Context> appContextProvider;

  public DriverStateModule_ProvideStickerCoordinatorFactory(DriverStateModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public StickerCoordinator get() {
    return provideInstance(module, appContextProvider);
  }

  public static DriverStateModule_ProvideStickerCoordinatorFactory create(DriverStateModule module,
      Provider<Context> appContextProvider) {
    return new DriverStateModule_ProvideStickerCoordinatorFactory(module, appContextProvider);
  }

  public static StickerCoordinator provideInstance(DriverStateModule module,
      Provider<Context> appContextProvider) {
    // The context is read from its provider only at this point, once per requested coordinator.
    return proxyProvideStickerCoordinator(module, appContextProvider.get());
  }

  public static StickerCoordinator proxyProvideStickerCoordinator(DriverStateModule instance,
      Context appContext) {
    return Preconditions.checkNotNull(instance.provideStickerCoordinator(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
