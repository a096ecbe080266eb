/*
 * Creates an EarningRideDetailViewHolder in two phases. First it calls the constructor with a
 * parent ViewGroup, a toolbar event listener and a LocaleProvider. Then it passes the new holder,
 * in turn, to ViewInjector.injectInputs, injectOutputs and injectPresenter with resolved
 * RideDetailIn, RideDetailOut and EarningRideDetailPresenter values. get and provideInstance run
 * both phases. newEarningRideDetailViewHolder runs only the first phase.
 */
package com.melvania.driver.features.earning.presentation;

import android.view.ViewGroup;

import com.melvania.driver.features.earning.EarningViewHolderToolbarEventListener;
import com.melvania.driver.utility.LocaleProvider;
import com.torvelix.swipr.ViewInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningRideDetailViewHolder_Factory implements Factory<EarningRideDetailViewHolder> {
  /**
   * The fields are not final and are set only in the constructor; get reads all six on every call.
   */
  private Provider<ViewGroup> parentProvider;

  private Provider<EarningViewHolderToolbarEventListener> toolbarEventListenerProvider;

  private Provider<LocaleProvider> localeProvider;

  private Provider<RideDetailIn> inputsProvider;

  private Provider<RideDetailOut> outputsProvider;

  private Provider<EarningRideDetailPresenter> presenterProvider;

  public EarningRideDetailViewHolder_Factory(
      Provider<ViewGroup> parentProvider,
      Provider<EarningViewHolderToolbarEventListener> toolbarEventListenerProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<RideDetailIn> inputsProvider,
      Provider<RideDetailOut> outputsProvider,
      Provider<EarningRideDetailPresenter> presenterProvider) {
    this.parentProvider = parentProvider;
    this.toolbarEventListenerProvider = toolbarEventListenerProvider;
    this.localeProvider = localeProvider;
    this.inputsProvider = inputsProvider;
    this.outputsProvider = outputsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EarningRideDetailViewHolder get() {
    return provideInstance(parentProvider, toolbarEventListenerProvider, localeProvider, inputsProvider, outputsProvider, presenterProvider);
  }

  public static EarningRideDetailViewHolder provideInstance(
      Provider<ViewGroup> parentProvider,
      Provider<EarningViewHolderToolbarEventListener> toolbarEventListenerProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<RideDetailIn> inputsProvider,
      Provider<RideDetailOut> outputsProvider,
      Provider<EarningRideDetailPresenter> presenterProvider) {
    // The three constructor dependencies are resolved before any injection provider is touched.
    EarningRideDetailViewHolder instance =
        new EarningRideDetailViewHolder(parentProvider.get(), toolbarEventListenerProvider.get(), localeProvider.get());
    // Injection runs only after construction, in the order inputs, outputs, presenter, so the
    // holder gets the presenter last.
    ViewInjector.injectInputs(instance, inputsProvider.get());
    ViewInjector.injectOutputs(instance, outputsProvider.get());
    ViewInjector.injectPresenter(instance, presenterProvider.get());
    // Unlike the module factories, no null check is applied to the resolved values or to the
    // returned holder.
    return instance;
  }

  public static EarningRideDetailViewHolder newEarningRideDetailViewHolder(
      ViewGroup parent,
      EarningViewHolderToolbarEventListener toolbarEventListener,
      LocaleProvider localeProvider) {
    // No ViewInjector calls happen on this path, so the holder has only what its constructor
    // receives.
    return new EarningRideDetailViewHolder(parent, toolbarEventListener, localeProvider);
  }
}
