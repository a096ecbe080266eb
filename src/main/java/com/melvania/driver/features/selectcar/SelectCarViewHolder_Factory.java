/*
 * Builds a SelectCarViewHolder for Dagger in two stages. The holder is constructed with the parent
 * ViewGroup, then its inputs, outputs and presenter are set through ViewHolderInjector. Every
 * get() makes a new holder and asks all four providers again.
 */
package com.melvania.driver.features.selectcar;

import android.view.ViewGroup;

import com.torvelix.swipr.ViewHolderInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCarViewHolder_Factory implements Factory<SelectCarViewHolder> {
  private final Provider<ViewGroup> parentProvider;

  private final Provider<RootIn> inputsProvider;

  private final Provider<RootOut> outputsProvider;

  private final Provider<SelectCarPresenter> presenterProvider;

  public SelectCarViewHolder_Factory(Provider<ViewGroup> parentProvider,
      Provider<RootIn> inputsProvider, Provider<RootOut> outputsProvider,
      Provider<SelectCarPresenter> presenterProvider) {
    this.parentProvider = parentProvider;
    this.inputsProvider = inputsProvider;
    this.outputsProvider = outputsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static SelectCarViewHolder_Factory create(Provider<ViewGroup> parentProvider,
      Provider<RootIn> inputsProvider, Provider<RootOut> outputsProvider,
      Provider<SelectCarPresenter> presenterProvider) {
    return new SelectCarViewHolder_Factory(parentProvider, inputsProvider, outputsProvider, presenterProvider);
  }

  public static SelectCarViewHolder provideInstance(Provider<ViewGroup> parentProvider,
      Provider<RootIn> inputsProvider, Provider<RootOut> outputsProvider,
      Provider<SelectCarPresenter> presenterProvider) {
    // Only the parent reaches the constructor, so code inside the SelectCarViewHolder constructor
    // cannot yet see inputs, outputs or presenter.
    SelectCarViewHolder instance = new SelectCarViewHolder(parentProvider.get());
    // Injection order is inputs, outputs, presenter. If a provider throws, the holder is dropped
    // with only the earlier members set.
    ViewHolderInjector.injectInputs(instance, inputsProvider.get());
    ViewHolderInjector.injectOutputs(instance, outputsProvider.get());
    ViewHolderInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public SelectCarViewHolder get() {
    return provideInstance(parentProvider, inputsProvider, outputsProvider, presenterProvider);
  }
}
