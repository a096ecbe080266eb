/*
 * Creates PaymentRootViewHolder instances in the same two phases as the detail holder. The
 * ViewGroup and LocaleProvider go to the constructor, and RootIn, RootOut and PaymentRootPresenter
 * are handed over afterwards through ViewHolderInjector. create() wraps five providers in a
 * factory whose get() defers to the static provideInstance, which reads each provider once per
 * call.
 */
package com.melvania.driver.features.payment.presentation;

import android.view.ViewGroup;

import com.melvania.driver.utility.LocaleProvider;
import com.torvelix.swipr.ViewHolderInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRootViewHolder_Factory implements Factory<PaymentRootViewHolder> {
  /**
   * None of the five providers is read when the factory is constructed; values are fetched only
   * when get() or provideInstance runs.
   */
  private final Provider<ViewGroup> parentProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<RootIn> inputsProvider;

  private final Provider<RootOut> outputsProvider;

  private final Provider<PaymentRootPresenter> presenterProvider;

  public PaymentRootViewHolder_Factory(
      Provider<ViewGroup> parentProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<RootIn> inputsProvider,
      Provider<RootOut> outputsProvider,
      Provider<PaymentRootPresenter> presenterProvider) {
    this.parentProvider = parentProvider;
    this.localeProvider = localeProvider;
    this.inputsProvider = inputsProvider;
    this.outputsProvider = outputsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentRootViewHolder get() {
    return provideInstance(parentProvider, localeProvider, inputsProvider, outputsProvider, presenterProvider);
  }

  public static PaymentRootViewHolder provideInstance(
      Provider<ViewGroup> parentProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<RootIn> inputsProvider,
      Provider<RootOut> outputsProvider,
      Provider<PaymentRootPresenter> presenterProvider) {
    // Only the parent and locale are available at construction. The presenter is the last thing
    // set, after the inputs and outputs.
    PaymentRootViewHolder instance = new PaymentRootViewHolder(parentProvider.get(), localeProvider.get());
    ViewHolderInjector.injectInputs(instance, inputsProvider.get());
    ViewHolderInjector.injectOutputs(instance, outputsProvider.get());
    ViewHolderInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static PaymentRootViewHolder_Factory create(
      Provider<ViewGroup> parentProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<RootIn> inputsProvider,
      Provider<RootOut> outputsProvider,
      Provider<PaymentRootPresenter> presenterProvider) {
    return new PaymentRootViewHolder_Factory(parentProvider, localeProvider, inputsProvider, outputsProvider, presenterProvider);
  }
}
