/*
 * Creates the PaymentRootPresenter for Dagger. provideInstance asks the interactor provider for a
 * PaymentInteractor, and proxyProvideRootPresenter passes it to the module's provideRootPresenter.
 * Its output type is what the RootIn and RootOut factories take, and its input type is what the
 * interactor factory builds. Both the root and the detail presenters therefore depend on the
 * PaymentInteractor type.
 */
package com.melvania.driver.features.payment;

import com.melvania.driver.features.payment.domain.PaymentInteractor;
import com.melvania.driver.features.payment.presentation.PaymentRootPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideRootPresenterFactory implements Factory<PaymentRootPresenter> {
  private final PaymentModule module;

  private final Provider<PaymentInteractor> interactorProvider;

  public PaymentModule_ProvideRootPresenterFactory(PaymentModule module,
      Provider<PaymentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static PaymentModule_ProvideRootPresenterFactory create(PaymentModule module,
      Provider<PaymentInteractor> interactorProvider) {
    return new PaymentModule_ProvideRootPresenterFactory(module, interactorProvider);
  }

  public static PaymentRootPresenter provideInstance(PaymentModule module,
      Provider<PaymentInteractor> interactorProvider) {
    return proxyProvideRootPresenter(module, interactorProvider.get());
  }

  public static PaymentRootPresenter proxyProvideRootPresenter(PaymentModule instance,
      PaymentInteractor interactor) {
    // A null from the module ends here in a NullPointerException with this message, so dependents
    // never receive null.
    return Preconditions.checkNotNull(instance.provideRootPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentRootPresenter get() {
    return provideInstance(module, interactorProvider);
  }
}
