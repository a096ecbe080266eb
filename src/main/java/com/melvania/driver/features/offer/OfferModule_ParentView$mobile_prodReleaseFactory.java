/*
 * Hands out the ViewGroup that OfferModule returns from parentView$mobile_prodRelease, with no
 * dependencies of its own. get(), provideInstance and proxyParentView$mobile_prodRelease form a
 * straight chain. The last throws a NullPointerException if the module gives back null, so
 * consumers receive a non-null ViewGroup.
 */
package com.melvania.driver.features.offer;

import android.view.ViewGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferModule_ParentView$mobile_prodReleaseFactory implements Factory<ViewGroup> {
  private final OfferModule module;

  public OfferModule_ParentView$mobile_prodReleaseFactory(OfferModule module) {
    this.module = module;
  }

  @Override
  public ViewGroup get() {
    return provideInstance(module);
  }

  public static OfferModule_ParentView$mobile_prodReleaseFactory create(OfferModule module) {
    return new OfferModule_ParentView$mobile_prodReleaseFactory(module);
  }

  public static ViewGroup provideInstance(OfferModule module) {
    // There are no providers to resolve, so this step only forwards the module.
    return proxyParentView$mobile_prodRelease(module);
  }

  public static ViewGroup proxyParentView$mobile_prodRelease(OfferModule instance) {
    return Preconditions.checkNotNull(
        instance.parentView$mobile_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
