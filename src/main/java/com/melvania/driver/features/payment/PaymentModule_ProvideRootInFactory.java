/*
 * Turns a PaymentRootPresenter into the RootIn interface. get() gets the presenter from its
 * provider, calls the module's provideRootIn with it, then null-checks that same presenter and
 * returns it cast to RootIn. The root presenter type is built by the root presenter factory from a
 * PaymentInteractor, and the RootOut factory exposes the other interface over the same type.
 */
package com.melvania.driver.features.payment;

import com.melvania.driver.features.payment.presentation.PaymentRootPresenter;
import com.melvania.driver.features.payment.presentation.RootIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideRootInFactory implements Factory<RootIn> {
  private final PaymentModule module;

  private final Provider<PaymentRootPresenter> rootPresenterProvider;

  public PaymentModule_ProvideRootInFactory(PaymentModule module,
      Provider<PaymentRootPresenter> rootPresenterProvider) {
    this.module = module;
    this.rootPresenterProvider = rootPresenterProvider;
  }

  public static PaymentModule_ProvideRootInFactory create(PaymentModule module,
      Provider<PaymentRootPresenter> rootPresenterProvider) {
    return new PaymentModule_ProvideRootInFactory(module, rootPresenterProvider);
  }

  public static RootIn provideInstance(PaymentModule module,
      Provider<PaymentRootPresenter> rootPresenterProvider) {
    return proxyProvideRootIn(module, rootPresenterProvider.get());
  }

  public static RootIn proxyProvideRootIn(PaymentModule instance,
      PaymentRootPresenter rootPresenter) {
    // Only this call's side effects matter, because its result is discarded. The cast fails with
    // ClassCastException if the presenter does not implement RootIn.
    instance.provideRootIn(rootPresenter);
    Preconditions.checkNotNull(rootPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return (RootIn) rootPresenter;
  }

  @Override
  public RootIn get() {
    return provideInstance(module, rootPresenterProvider);
  }
}
