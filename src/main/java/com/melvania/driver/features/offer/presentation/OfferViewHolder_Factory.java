/*
 * Creates an OfferViewHolder from a parent ViewGroup and a SoundManager, then attaches its In, Out
 * and OfferPresenter through ViewHolderBinder. The five providers are stored at construction.
 * get() passes them to provideInstance, which constructs the holder first and then binds inputs,
 * outputs and presenter in that order before returning it. The holder is complete only once all
 * three binder calls have run.
 */
package com.melvania.driver.features.offer.presentation;

import android.view.ViewGroup;

import com.melvania.driver.core.manager.SoundManager;
import com.torvelix.swipr.ViewHolderBinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferViewHolder_Factory implements Factory<OfferViewHolder> {
  private final Provider<ViewGroup> parentProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<In> inputsProvider;

  private final Provider<Out> outputsProvider;

  private final Provider<OfferPresenter> presenterProvider;

  public OfferViewHolder_Factory(
      Provider<ViewGroup> parentProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<In> inputsProvider,
      Provider<Out> outputsProvider,
      Provider<OfferPresenter> presenterProvider) {
    this.parentProvider = parentProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.inputsProvider = inputsProvider;
    this.outputsProvider = outputsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OfferViewHolder get() {
    return provideInstance(parentProvider,
        soundManagerProvider,
        inputsProvider,
        outputsProvider,
        presenterProvider);
  }

  public static OfferViewHolder_Factory create(
      Provider<ViewGroup> parentProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<In> inputsProvider,
      Provider<Out> outputsProvider,
      Provider<OfferPresenter> presenterProvider) {
    return new OfferViewHolder_Factory(parentProvider,
        soundManagerProvider,
        inputsProvider,
        outputsProvider,
        presenterProvider);
  }

  public static OfferViewHolder provideInstance(
      Provider<ViewGroup> parentProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<In> inputsProvider,
      Provider<Out> outputsProvider,
      Provider<OfferPresenter> presenterProvider) {
    // Only the parent and sound manager go through the constructor; the other three are bound
    // afterwards, so the OfferViewHolder constructor is not given them.
    OfferViewHolder instance = new OfferViewHolder(parentProvider.get(), soundManagerProvider.get());
    // Each binder call fetches its value from the provider at the moment it runs. A provider that
    // throws here leaves the holder constructed but only partly bound, and the holder is not
    // returned.
    ViewHolderBinder.bindInputs(instance, inputsProvider.get());
    ViewHolderBinder.bindOutputs(instance, outputsProvider.get());
    ViewHolderBinder.bindPresenter(instance, presenterProvider.get());
    // Reached only after all three bindings have completed without throwing.
    return instance;
  }
}
