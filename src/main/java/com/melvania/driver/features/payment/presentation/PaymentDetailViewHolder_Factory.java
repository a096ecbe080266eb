/*
 * Builds a PaymentDetailViewHolder in two phases: a constructor call that takes the parent
 * ViewGroup and the LocaleProvider, then three ViewHolderInjector calls that pass in the DetailIn,
 * DetailOut and PaymentDetailPresenter objects. Both get() and the static provideInstance follow
 * that path, so code that already holds the five providers can build a holder without an instance
 * of this factory.
 */
package com.melvania.driver.features.payment.presentation;

import android.view.ViewGroup;

import com.melvania.driver.utility.LocaleProvider;
import com.torvelix.swipr.ViewHolderInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentDetailViewHolder_Factory implements Factory<PaymentDetailViewHolder> {
  /**
   * Each provider is stored rather than its value, so every get() asks all five providers again
   * and builds a separate holder.
   */
  private final Provider<ViewGroup> parentProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<DetailIn> inputsProvider;

  private final Provider<DetailOut> outputsProvider;

  private final Provider<PaymentDetailPresenter> presenterProvider;

  public PaymentDetailViewHolder_Factory(
      Provider<ViewGroup> parentProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<DetailIn> inputsProvider,
      Provider<DetailOut> outputsProvider,
      Provider<PaymentDetailPresenter> presenterProvider) {
    this.parentProvider = parentProvider;
    this.localeProvider = localeProvider;
    this.inputsProvider = inputsProvider;
    this.outputsProvider = outputsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentDetailViewHolder get() {
    return provideInstance(parentProvider, localeProvider, inputsProvider, outputsProvider, presenterProvider);
  }

  public static PaymentDetailViewHolder provideInstance(
      Provider<ViewGroup> parentProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<DetailIn> inputsProvider,
      Provider<DetailOut> outputsProvider,
      Provider<PaymentDetailPresenter> presenterProvider) {
    // The constructor runs before any injection, so the inputs, outputs and presenter are not yet
    // set while it runs. The three calls below follow in the order inputs, outputs, presenter.
    PaymentDetailViewHolder instance = new PaymentDetailViewHolder(parentProvider.get(), localeProvider.get());
    ViewHolderInjector.injectInputs(instance, inputsProvider.get());
    ViewHolderInjector.injectOutputs(instance, outputsProvider.get());
    ViewHolderInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static PaymentDetailViewHolder_Factory create(
      Provider<ViewGroup> parentProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<DetailIn> inputsProvider,
      Provider<DetailOut> outputsProvider,
      Provider<PaymentDetailPresenter> presenterProvider) {
    return new PaymentDetailViewHolder_Factory(parentProvider, localeProvider, inputsProvider, outputsProvider, presenterProvider);
  }
}
