/*
 * Exposes a PaymentRootPresenter as RootOut. get() gets the presenter, passes it to the module's
 * provideRootOut, rejects null with NullPointerException, and returns the presenter cast to
 * RootOut. It pairs with the RootIn factory, which reads the same presenter type, so one root
 * presenter class backs both interfaces.
 */
package com.melvania.driver.features.payment;

import com.melvania.driver.features.payment.presentation.PaymentRootPresenter;
import com.melvania.driver.features.payment.presentation.RootOut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideRootOutFactory implements Factory<RootOut> {
  private final PaymentModule module;

  private final Provider<PaymentRootPresenter> rootPresenterProvider;

  public PaymentModule_ProvideRootOutFactory(PaymentModule module,
      Provider<PaymentRootPresenter> rootPresenterProvider) {
    this.module = module;
    this.rootPresenterProvider = rootPresenterProvider;
  }

  public static PaymentModule_ProvideRootOutFactory create(PaymentModule module,
      Provider<PaymentRootPresenter> rootPresenterProvider) {
    return new PaymentModule_ProvideRootOutFactory(module, rootPresenterProvider);
  }

  public static RootOut provideInstance(PaymentModule module,
      Provider<PaymentRootPresenter> rootPresenterProvider) {
    return proxyProvideRootOut(module, rootPresenterProvider.get());
  }

  public static RootOut proxyProvideRootOut(PaymentModule instance,
      PaymentRootPresenter rootPresenter) {
    // Whatever provideRootOut returns is ignored, and the object handed out is the presenter
    // itself. The cast below throws ClassCastException if the presenter does not implement
    // RootOut.
    instance.provideRootOut(rootPresenter);
    Preconditions.checkNotNull(rootPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return (RootOut) rootPresenter;
  }

  @Override
  public RootOut get() {
    return provideInstance(module, rootPresenterProvider);
  }
}
