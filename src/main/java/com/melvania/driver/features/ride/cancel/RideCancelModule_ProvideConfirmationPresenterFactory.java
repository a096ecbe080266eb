/*
 * Supplies a RideCancelConfirmationPresenter by calling the module's providePresenter-style method
 * provideConfirmationPresenter with a RideCancelInteractor taken from its provider. get(),
 * provideInstance and proxyProvideConfirmationPresenter form one chain. Each step adds one piece:
 * the factory's own fields, the provider read, and the null check.
 */
package com.melvania.driver.features.ride.cancel;

import com.melvania.driver.features.ride.cancel.domain.RideCancelInteractor;
import com.melvania.driver.features.ride.cancel.presentation.RideCancelConfirmationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideCancelModule_ProvideConfirmationPresenterFactory implements Factory<RideCancelConfirmationPresenter> {
  private final RideCancelModule module;

  private final Provider<RideCancelInteractor> interactorProvider;

  public RideCancelModule_ProvideConfirmationPresenterFactory(
      RideCancelModule module,
      Provider<RideCancelInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RideCancelConfirmationPresenter get() {
    return provideInstance(module, interactorProvider);
  }

  public static RideCancelConfirmationPresenter provideInstance(
      RideCancelModule module,
      Provider<RideCancelInteractor> interactorProvider) {
    // The interactor is read on each call, so presenters built by two get() calls each receive
    // whatever the provider returns at that time.
    return proxyProvideConfirmationPresenter(module, interactorProvider.get());
  }

  public static RideCancelModule_ProvideConfirmationPresenterFactory create(
      RideCancelModule module,
      Provider<RideCancelInteractor> interactorProvider) {
    return new RideCancelModule_ProvideConfirmationPresenterFactory(module, interactorProvider);
  }

  public static RideCancelConfirmationPresenter proxyProvideConfirmationPresenter(RideCancelModule instance, RideCancelInteractor interactor) {
    // Null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideConfirmationPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
