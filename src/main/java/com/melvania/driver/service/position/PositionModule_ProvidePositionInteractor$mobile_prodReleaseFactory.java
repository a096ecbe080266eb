/*
 * Supplies a PositionInteractor by resolving a PositionProvider and passing it to the module's
 * providePositionInteractor$mobile_prodRelease method. get() delegates to provideInstance, which
 * does the single provider lookup. The static proxy then applies the non-null check, throwing a
 * NullPointerException with the stated message when the module returns null. Each get() repeats
 * the lookup and the module call; no instance is stored.
 */
package com.melvania.driver.service.position;

import com.melvania.driver.service.position.provider.PositionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class PositionModule_ProvidePositionInteractor$mobile_prodReleaseFactory implements Factory<PositionInteractor> {
  private final PositionModule module;

  // Queried once per get() call, never when the factory is constructed.
  private final Provider<PositionProvider> internalPositionProvider;

  public PositionModule_ProvidePositionInteractor$mobile_prodReleaseFactory(PositionModule module,
      Provider<PositionProvider> internalPositionProvider) {
    this.module = module;
    this.internalPositionProvider = internalPositionProvider;
  }

  @Override
  public PositionInteractor get() {
    return provideInstance(module, internalPositionProvider);
  }

  public static PositionModule_ProvidePositionInteractor$mobile_prodReleaseFactory create(
      PositionModule module, Provider<PositionProvider> internalPositionProvider) {
    return new PositionModule_ProvidePositionInteractor$mobile_prodReleaseFactory(module, internalPositionProvider);
  }

  public static PositionInteractor provideInstance(PositionModule module,
      Provider<PositionProvider> internalPositionProvider) {
    return proxyProvidePositionInteractor$mobile_prodRelease(module, internalPositionProvider.get());
  }

  public static PositionInteractor proxyProvidePositionInteractor$mobile_prodRelease(
      PositionModule instance, PositionProvider internalPositionProvider) {
    // Callers that already hold a PositionProvider can use this proxy directly and skip the
    // provider lookup.
    return Preconditions.checkNotNull(instance.providePositionInteractor$mobile_prodRelease(internalPositionProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
