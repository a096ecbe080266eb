package com.melvania.driver.module.surge;

import com.melvania.driver.module.drive.map.SurgeResourceProvider;
import com.melvania.driver.module.drive.map.SurgeTileProvider;

import f.c.c;
import f.c.g_2;

import g.a.a;

/**
 * Supplies a SurgeTileProvider built on a SurgeResourceProvider source. This class keeps no
 * instance, so each get() fetches the resource provider again and asks the module for a new tile
 * provider.
 */
public final class SurgeModule_ProvideSurgeTileProviderFactory implements c<SurgeTileProvider> {
  private final SurgeModule module;

  private final a<SurgeResourceProvider> surgeResourceProvider;

  public SurgeModule_ProvideSurgeTileProviderFactory(SurgeModule module,
      a<SurgeResourceProvider> surgeResourceProvider) {
    this.module = module;
    this.surgeResourceProvider = surgeResourceProvider;
  }

  @Override
  public SurgeTileProvider get() {
    return provideInstance(module, surgeResourceProvider);
  }

  public static SurgeModule_ProvideSurgeTileProviderFactory create(SurgeModule module,
      a<SurgeResourceProvider> surgeResourceProvider) {
    return new SurgeModule_ProvideSurgeTileProviderFactory(module, surgeResourceProvider);
  }

  public static SurgeTileProvider provideInstance(SurgeModule module,
      a<SurgeResourceProvider> surgeResourceProvider) {
    // The dependency is resolved first and the module method second. If resolving it throws,
    // provideSurgeTileProvider does not run.
    return proxyProvideSurgeTileProvider(module, surgeResourceProvider.get());
  }

  public static SurgeTileProvider proxyProvideSurgeTileProvider(SurgeModule instance,
      SurgeResourceProvider surgeResourceProvider) {
    // The module's result goes through g_2.a with the null-return message before it is returned.
    return g_2.a(instance.provideSurgeTileProvider(surgeResourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
