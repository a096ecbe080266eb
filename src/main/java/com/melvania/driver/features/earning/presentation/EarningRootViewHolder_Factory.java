/*
 * Creates the EarningRootViewHolder. It constructs the holder with a parent ViewGroup, then passes
 * it to ViewInjector.injectInputs, injectOutputs and injectPresenter with resolved RootIn, RootOut
 * and EarningRootPresenter values. With the module factories in this package, all three of those
 * values are the root presenter, each resolved through its own provider on this call. create
 * stores the providers, and each get call builds and injects a new holder.
 */
package com.melvania.driver.features.earning.presentation;

import android.view.ViewGroup;

import com.torvelix.swipr.ViewInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningRootViewHolder_Factory implements Factory<EarningRootViewHolder> {
  private final Provider<ViewGroup> parentProvider;

  private final Provider<RootIn> inputsProvider;

  private final Provider<RootOut> outputsProvider;

  private final Provider<EarningRootPresenter> presenterProvider;

  public EarningRootViewHolder_Factory(
      Provider<ViewGroup> parentProvider,
      Provider<RootIn> inputsProvider,
      Provider<RootOut> outputsProvider,
      Provider<EarningRootPresenter> presenterProvider) {
    this.parentProvider = parentProvider;
    this.inputsProvider = inputsProvider;
    this.outputsProvider = outputsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static EarningRootViewHolder_Factory create(
      Provider<ViewGroup> parentProvider,
      Provider<RootIn> inputsProvider,
      Provider<RootOut> outputsProvider,
      Provider<EarningRootPresenter> presenterProvider) {
    return new EarningRootViewHolder_Factory(
        parentProvider, inputsProvider, outputsProvider, presenterProvider);
  }

  public static EarningRootViewHolder provideInstance(
      Provider<ViewGroup> parentProvider,
      Provider<RootIn> inputsProvider,
      Provider<RootOut> outputsProvider,
      Provider<EarningRootPresenter> presenterProvider) {
    // Only the parent view is needed at construction; everything else is supplied afterwards.
    EarningRootViewHolder instance =
        new EarningRootViewHolder(parentProvider.get());
    // Order matters for anyone changing this: inputs, outputs and the presenter are injected in
    // that sequence after the constructor has run.
    ViewInjector.injectInputs(instance, inputsProvider.get());
    ViewInjector.injectOutputs(instance, outputsProvider.get());
    ViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public EarningRootViewHolder get() {
    // No holder is kept between calls, so repeated get calls give separate holders attached to the
    // same provider chain.
    return provideInstance(parentProvider, inputsProvider, outputsProvider, presenterProvider);
  }
}
