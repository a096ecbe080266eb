/*
 * Provides the DetailIn interface of the payment detail presenter. get() takes a
 * PaymentDetailPresenter from its provider, passes it to the module's provideDetailIn, and returns
 * that presenter cast to DetailIn. Together with the out-detail factory, it lets both interfaces
 * come from the one presenter type. Whether they share an instance depends on what the presenter
 * provider returns on each call.
 */
package com.melvania.driver.features.payment;

import com.melvania.driver.features.payment.presentation.DetailIn;
import com.melvania.driver.features.payment.presentation.PaymentDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideDetailInFactory implements Factory<DetailIn> {
  private final PaymentModule module;

  private final Provider<PaymentDetailPresenter> presenterProvider;

  public PaymentModule_ProvideDetailInFactory(PaymentModule module,
      Provider<PaymentDetailPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PaymentModule_ProvideDetailInFactory create(PaymentModule module,
      Provider<PaymentDetailPresenter> presenterProvider) {
    return new PaymentModule_ProvideDetailInFactory(module, presenterProvider);
  }

  public static DetailIn provideInstance(PaymentModule module,
      Provider<PaymentDetailPresenter> presenterProvider) {
    return proxyProvideDetailIn(module, presenterProvider.get());
  }

  public static DetailIn proxyProvideDetailIn(PaymentModule instance,
      PaymentDetailPresenter presenter) {
    // The value returned by provideDetailIn is ignored. A presenter that does not implement
    // DetailIn fails the cast below with ClassCastException.
    instance.provideDetailIn(presenter);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (DetailIn) presenter;
  }

  @Override
  public DetailIn get() {
    return provideInstance(module, presenterProvider);
  }
}
