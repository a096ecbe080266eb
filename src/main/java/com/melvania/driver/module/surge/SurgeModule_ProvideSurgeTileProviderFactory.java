/*
 * Supplies a SurgeTileProvider by handing a SurgeResourceProvider from surgeResourceProvider to
 * SurgeModule.provideSurgeTileProvider. Calls flow from get() to provideInstance, which resolves
 * the dependency, and then to proxyProvideSurgeTileProvider, which invokes the module and
 * null-checks the result. Nothing is stored between calls.
 */
package com.melvania.driver.module.surge;

import com.melvania.driver.module.drive.map.SurgeResourceProvider;
import com.melvania.driver.module.drive.map.SurgeTileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurgeModule_ProvideSurgeTileProviderFactory implements Factory<SurgeTileProvider> {
  private final SurgeModule module;

  private final Provider<SurgeResourceProvider> surgeResourceProvider;

  public SurgeModule_ProvideSurgeTileProviderFactory(SurgeModule module,
      Provider<SurgeResourceProvider> surgeResourceProvider) {
    this.module = module;
    this.surgeResourceProvider = surgeResourceProvider;
  }

  @Override
  public SurgeTileProvider get() {
    return provideInstance(module, surgeResourceProvider);
  }

  public static SurgeModule_ProvideSurgeTileProviderFactory create(SurgeModule module,
      Provider<SurgeResourceProvider> surgeResourceProvider) {
    // create only stores its arguments, so no dependency is resolved until get() is called.
    return new SurgeModule_ProvideSurgeTileProviderFactory(module, surgeResourceProvider);
  }

  public static SurgeTileProvider provideInstance(SurgeModule module,
      Provider<SurgeResourceProvider> surgeResourceProvider) {
    // The resource provider is requested on every call, so any caching must come from the Provider
    // passed to create.
    return proxyProvideSurgeTileProvider(module, surgeResourceProvider.get());
  }

  public static SurgeTileProvider proxyProvideSurgeTileProvider(SurgeModule instance,
      SurgeResourceProvider surgeResourceProvider) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSurgeTileProvider(surgeResourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
