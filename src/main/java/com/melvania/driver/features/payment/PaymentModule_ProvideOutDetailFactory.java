/*
 * Provides the DetailOut interface of the payment detail presenter. A PaymentDetailPresenter is
 * fetched, handed to the module's provideOutDetail, null-checked, and returned cast to DetailOut.
 * It mirrors the DetailIn factory over the same presenter type, so both interfaces are backed by
 * PaymentDetailPresenter objects.
 */
package com.melvania.driver.features.payment;

import com.melvania.driver.features.payment.presentation.DetailOut;
import com.melvania.driver.features.payment.presentation.PaymentDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideOutDetailFactory implements Factory<DetailOut> {
  private final PaymentModule module;

  private final Provider<PaymentDetailPresenter> presenterProvider;

  public PaymentModule_ProvideOutDetailFactory(PaymentModule module,
      Provider<PaymentDetailPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PaymentModule_ProvideOutDetailFactory create(PaymentModule module,
      Provider<PaymentDetailPresenter> presenterProvider) {
    return new PaymentModule_ProvideOutDetailFactory(module, presenterProvider);
  }

  public static DetailOut provideInstance(PaymentModule module,
      Provider<PaymentDetailPresenter> presenterProvider) {
    return proxyProvideOutDetail(module, presenterProvider.get());
  }

  public static DetailOut proxyProvideOutDetail(PaymentModule instance,
      PaymentDetailPresenter presenter) {
    // The return value of provideOutDetail is dropped. The cast below throws ClassCastException if
    // the presenter does not implement DetailOut, and a null presenter reaches the module before
    // the check rejects it.
    instance.provideOutDetail(presenter);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (DetailOut) presenter;
  }

  @Override
  public DetailOut get() {
    return provideInstance(module, presenterProvider);
  }
}
