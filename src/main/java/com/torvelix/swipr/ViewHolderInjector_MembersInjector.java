/*
 * Sets the presenter, inputs and outputs of a SwiprViewHolder through its setters. An instance
 * made by create holds one provider per member, and injectMembers takes a value from each provider
 * on every call. The static inject methods do the single setter call on their own, so callers with
 * a value in hand need no instance.
 */
package com.torvelix.swipr;

import android.view.View;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Members injector for the presenter, inputs and outputs of a {@link SwiprViewHolder}, in the form
 * Dagger generates. The static methods are the ones the generated components call.
 */
public final class ViewHolderInjector_MembersInjector<V extends View, P extends Presenter, IN, OUT>
    implements MembersInjector<SwiprViewHolder<V, P, IN, OUT>> {
  /**
   * Each provider is asked once per injectMembers call.
   */
  private final Provider<P> presenterProvider;

  private final Provider<IN> inProvider;

  private final Provider<OUT> outProvider;

  public ViewHolderInjector_MembersInjector(
      Provider<P> presenterProvider, Provider<IN> inProvider, Provider<OUT> outProvider) {
    this.presenterProvider = presenterProvider;
    this.inProvider = inProvider;
    this.outProvider = outProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface, so callers need
   * not name this class.
   */
  public static <V extends View, P extends Presenter, IN, OUT> MembersInjector<SwiprViewHolder<V, P, IN, OUT>> create(
      Provider<P> presenterProvider, Provider<IN> inProvider, Provider<OUT> outProvider) {
    return new ViewHolderInjector_MembersInjector<V, P, IN, OUT>(presenterProvider, inProvider, outProvider);
  }

  @Override
  public void injectMembers(SwiprViewHolder<V, P, IN, OUT> instance) {
    // Members are set in this order, presenter first; if a provider throws, the members after it
    // stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectIn(instance, inProvider.get());
    injectOut(instance, outProvider.get());
  }

  /**
   * Wildcards in the other type parameters let this work on a holder of any view, input or output
   * type.
   */
  public static <P extends Presenter> void injectPresenter(SwiprViewHolder<?, P, ?, ?> instance, P presenter) {
    instance.setPresenter(presenter);
  }

  public static <IN> void injectIn(SwiprViewHolder<?, ?, IN, ?> instance, IN inputs) {
    instance.setInputs(inputs);
  }

  public static <OUT> void injectOut(SwiprViewHolder<?, ?, ?, OUT> instance, OUT outputs) {
    instance.setOutputs(outputs);
  }
}
