package com.torvelix.swipr;

/**
 * Sets the injected members of a {@link SwiprViewHolder}; called by the generated *_Factory classes.
 */
public final class ViewHolderBinder {
  private ViewHolderBinder() {
  }

  public static <P extends Presenter> void bindPresenter(SwiprViewHolder<?, P, ?, ?> instance, P presenter) {
    ViewHolderInjector_MembersInjector.injectPresenter(instance, presenter);
  }

  public static <IN> void bindInputs(SwiprViewHolder<?, ?, IN, ?> instance, IN inputs) {
    ViewHolderInjector_MembersInjector.injectIn(instance, inputs);
  }

  public static <OUT> void bindOutputs(SwiprViewHolder<?, ?, ?, OUT> instance, OUT outputs) {
    ViewHolderInjector_MembersInjector.injectOut(instance, outputs);
  }
}
