package com.torvelix.swipr;

/**
 * Sets the injected members of a {@link SwiprViewHolder}; called by the generated *_Factory classes.
 */
public final class ViewHolderInjector {
  private ViewHolderInjector() {
  }

  public static <P extends Presenter> void injectPresenter(SwiprViewHolder<?, P, ?, ?> instance, P presenter) {
    ViewHolderInjector_MembersInjector.injectPresenter(instance, presenter);
  }

  public static <IN> void injectInputs(SwiprViewHolder<?, ?, IN, ?> instance, IN inputs) {
    ViewHolderInjector_MembersInjector.injectIn(instance, inputs);
  }

  public static <OUT> void injectOutputs(SwiprViewHolder<?, ?, ?, OUT> instance, OUT outputs) {
    ViewHolderInjector_MembersInjector.injectOut(instance, outputs);
  }
}
