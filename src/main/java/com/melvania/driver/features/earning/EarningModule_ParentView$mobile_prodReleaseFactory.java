/*
 * Supplies the parent ViewGroup that the module exposes through parentView$mobile_prodRelease.
 * This factory takes no other dependencies, and get simply asks the module each time it is called.
 */
package com.melvania.driver.features.earning;

import android.view.ViewGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EarningModule_ParentView$mobile_prodReleaseFactory
    implements Factory<ViewGroup> {
  private final EarningModule module;

  public EarningModule_ParentView$mobile_prodReleaseFactory(EarningModule module) {
    this.module = module;
  }

  public static EarningModule_ParentView$mobile_prodReleaseFactory create(EarningModule module) {
    return new EarningModule_ParentView$mobile_prodReleaseFactory(module);
  }

  public static ViewGroup provideInstance(EarningModule module) {
    return proxyParentView$mobile_prodRelease(module);
  }

  public static ViewGroup proxyParentView$mobile_prodRelease(EarningModule instance) {
    // Fails with a NullPointerException when the module has no parent view to return, rather than
    // passing null on to the view holders built from it.
    return Preconditions.checkNotNull(instance.parentView$mobile_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewGroup get() {
    return provideInstance(module);
  }
}
