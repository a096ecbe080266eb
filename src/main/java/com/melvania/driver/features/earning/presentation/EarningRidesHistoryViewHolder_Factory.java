/*
 * Creates an EarningRidesHistoryViewHolder in two phases. The constructor first takes a parent
 * ViewGroup and a toolbar event listener. The holder is then passed, in turn, to
 * ViewInjector.injectInputs, injectOutputs and injectPresenter with resolved RidesHistoryIn,
 * RidesHistoryOut and EarningRidesHistoryPresenter values. get and the static provideInstance run
 * both phases, while newEarningRidesHistoryViewHolder only constructs. create wraps the five
 * providers in a new factory without resolving any of them.
 */
package com.melvania.driver.features.earning.presentation;

import android.view.ViewGroup;

import com.melvania.driver.features.earning.EarningViewHolderToolbarEventListener;
import com.torvelix.swipr.ViewInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningRidesHistoryViewHolder_Factory
    implements Factory<EarningRidesHistoryViewHolder> {
  /**
   * These fields are assigned once in the constructor and read by get on each call.
   */
  private Provider<ViewGroup> parentProvider;

  private Provider<EarningViewHolderToolbarEventListener> toolbarEventListenerProvider;

  private Provider<RidesHistoryIn> inputsProvider;

  private Provider<RidesHistoryOut> outputsProvider;

  private Provider<EarningRidesHistoryPresenter> presenterProvider;

  public EarningRidesHistoryViewHolder_Factory(
      Provider<ViewGroup> parentProvider,
      Provider<EarningViewHolderToolbarEventListener> toolbarEventListenerProvider,
      Provider<RidesHistoryIn> inputsProvider,
      Provider<RidesHistoryOut> outputsProvider,
      Provider<EarningRidesHistoryPresenter> presenterProvider) {
    this.parentProvider = parentProvider;
    this.toolbarEventListenerProvider = toolbarEventListenerProvider;
    this.inputsProvider = inputsProvider;
    this.outputsProvider = outputsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EarningRidesHistoryViewHolder get() {
    // Each call builds a new holder and resolves all five providers again.
    return provideInstance(
        parentProvider,
        toolbarEventListenerProvider,
        inputsProvider,
        outputsProvider,
        presenterProvider);
  }

  public static EarningRidesHistoryViewHolder_Factory create(
      Provider<ViewGroup> parentProvider,
      Provider<EarningViewHolderToolbarEventListener> toolbarEventListenerProvider,
      Provider<RidesHistoryIn> inputsProvider,
      Provider<RidesHistoryOut> outputsProvider,
      Provider<EarningRidesHistoryPresenter> presenterProvider) {
    // No provider is resolved here; resolution is deferred until get.
    return new EarningRidesHistoryViewHolder_Factory(
        parentProvider,
        toolbarEventListenerProvider,
        inputsProvider,
        outputsProvider,
        presenterProvider);
  }

  public static EarningRidesHistoryViewHolder provideInstance(
      Provider<ViewGroup> parentProvider,
      Provider<EarningViewHolderToolbarEventListener> toolbarEventListenerProvider,
      Provider<RidesHistoryIn> inputsProvider,
      Provider<RidesHistoryOut> outputsProvider,
      Provider<EarningRidesHistoryPresenter> presenterProvider) {
    // The parent and listener are resolved before the injection providers.
    EarningRidesHistoryViewHolder instance =
        new EarningRidesHistoryViewHolder(parentProvider.get(), toolbarEventListenerProvider.get());
    // ViewInjector receives inputs, then outputs, then the presenter; all three calls target the
    // freshly built holder.
    ViewInjector.injectInputs(instance, inputsProvider.get());
    ViewInjector.injectOutputs(instance, outputsProvider.get());
    ViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static EarningRidesHistoryViewHolder newEarningRidesHistoryViewHolder(
      ViewGroup parent, EarningViewHolderToolbarEventListener toolbarEventListener) {
    // This path makes no ViewInjector calls, so no inputs, outputs or presenter are passed to the
    // holder here.
    return new EarningRidesHistoryViewHolder(parent, toolbarEventListener);
  }
}
