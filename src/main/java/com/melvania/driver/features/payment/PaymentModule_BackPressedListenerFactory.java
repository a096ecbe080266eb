/*
 * Supplies the payment back-press listener as a Dagger Factory. It asks the coordinator provider
 * for a PaymentCoordinator, passes it to the module's backPressedListener method, and returns that
 * same coordinator cast to BaseActivity.BackPressedListener. get() calls provideInstance, which
 * calls proxyBackPressedListener, so every call reaches the provider and the module again.
 */
package com.melvania.driver.features.payment;

import com.melvania.driver.module.common.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_BackPressedListenerFactory implements Factory<BaseActivity.BackPressedListener> {
  private final PaymentModule module;

  private final Provider<PaymentCoordinator> coordinatorProvider;

  public PaymentModule_BackPressedListenerFactory(PaymentModule module,
      Provider<PaymentCoordinator> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static PaymentModule_BackPressedListenerFactory create(PaymentModule module,
      Provider<PaymentCoordinator> coordinatorProvider) {
    return new PaymentModule_BackPressedListenerFactory(module, coordinatorProvider);
  }

  public static BaseActivity.BackPressedListener provideInstance(PaymentModule module,
      Provider<PaymentCoordinator> coordinatorProvider) {
    return proxyBackPressedListener(module, coordinatorProvider.get());
  }

  /**
   * The module's return value is not used. The coordinator must implement BackPressedListener, or
   * the cast throws ClassCastException. A null coordinator reaches the module before checkNotNull
   * throws NullPointerException.
   */
  public static BaseActivity.BackPressedListener proxyBackPressedListener(PaymentModule instance,
      PaymentCoordinator coordinator) {
    instance.backPressedListener(coordinator);
    Preconditions.checkNotNull(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return (BaseActivity.BackPressedListener) coordinator;
  }

  @Override
  public BaseActivity.BackPressedListener get() {
    return provideInstance(module, coordinatorProvider);
  }
}
