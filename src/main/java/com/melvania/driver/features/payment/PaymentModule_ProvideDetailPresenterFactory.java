/*
 * Creates the PaymentDetailPresenter by getting a PaymentInteractor from its provider and passing
 * it to the module's provideDetailPresenter, rejecting a null result. Its output type is the one
 * the DetailIn and DetailOut factories request. Its input type is the one the interactor factory
 * produces.
 */
package com.melvania.driver.features.payment;

import com.melvania.driver.features.payment.domain.PaymentInteractor;
import com.melvania.driver.features.payment.presentation.PaymentDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideDetailPresenterFactory implements Factory<PaymentDetailPresenter> {
  private final PaymentModule module;

  private final Provider<PaymentInteractor> interactorProvider;

  public PaymentModule_ProvideDetailPresenterFactory(PaymentModule module,
      Provider<PaymentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static PaymentModule_ProvideDetailPresenterFactory create(PaymentModule module,
      Provider<PaymentInteractor> interactorProvider) {
    return new PaymentModule_ProvideDetailPresenterFactory(module, interactorProvider);
  }

  public static PaymentDetailPresenter provideInstance(PaymentModule module,
      Provider<PaymentInteractor> interactorProvider) {
    return proxyProvideDetailPresenter(module, interactorProvider.get());
  }

  public static PaymentDetailPresenter proxyProvideDetailPresenter(PaymentModule instance,
      PaymentInteractor interactor) {
    // checkNotNull throws NullPointerException with the given message if the module returns null,
    // so the presenter-based interfaces are never built from null here.
    return Preconditions.checkNotNull(instance.provideDetailPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentDetailPresenter get() {
    return provideInstance(module, interactorProvider);
  }
}
