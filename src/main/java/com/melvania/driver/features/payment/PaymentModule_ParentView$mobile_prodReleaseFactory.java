/*
 * Exposes the module's parent ViewGroup as a Dagger Factory. It takes no providers, so get() only
 * calls parentView$mobile_prodRelease on the held module and rejects a null result with
 * NullPointerException.
 */
package com.melvania.driver.features.payment;

import android.view.ViewGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ParentView$mobile_prodReleaseFactory implements Factory<ViewGroup> {
  private final PaymentModule module;

  public PaymentModule_ParentView$mobile_prodReleaseFactory(PaymentModule module) {
    this.module = module;
  }

  public static PaymentModule_ParentView$mobile_prodReleaseFactory create(PaymentModule module) {
    return new PaymentModule_ParentView$mobile_prodReleaseFactory(module);
  }

  public static ViewGroup provideInstance(PaymentModule module) {
    return proxyParentView$mobile_prodRelease(module);
  }

  public static ViewGroup proxyParentView$mobile_prodRelease(PaymentModule instance) {
    return Preconditions.checkNotNull(instance.parentView$mobile_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewGroup get() {
    // This class caches no instance, so each call goes back to the module.
    return provideInstance(module);
  }
}
