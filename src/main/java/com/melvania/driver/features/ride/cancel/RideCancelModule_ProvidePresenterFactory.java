/*
 * Supplies a RideCancelPresenter from the module's providePresenter, which receives one
 * RideCancelInteractor taken from its provider. This class holds no presenter between calls, so
 * each get() repeats the provider read and the module call. The static provideInstance and
 * proxyProvidePresenter let the same steps run without a factory instance.
 */
package com.melvania.driver.features.ride.cancel;

import com.melvania.driver.features.ride.cancel.domain.RideCancelInteractor;
import com.melvania.driver.features.ride.cancel.presentation.RideCancelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideCancelModule_ProvidePresenterFactory implements Factory<RideCancelPresenter> {
  private final RideCancelModule module;

  private final Provider<RideCancelInteractor> interactorProvider;

  public RideCancelModule_ProvidePresenterFactory(
      RideCancelModule module,
      Provider<RideCancelInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RideCancelPresenter get() {
    return provideInstance(module, interactorProvider);
  }

  public static RideCancelPresenter provideInstance(
      RideCancelModule module,
      Provider<RideCancelInteractor> interactorProvider) {
    return proxyProvidePresenter(module, interactorProvider.get());
  }

  public static RideCancelModule_ProvidePresenterFactory create(
      RideCancelModule module,
      Provider<RideCancelInteractor> interactorProvider) {
    return new RideCancelModule_ProvidePresenterFactory(module, interactorProvider);
  }

  public static RideCancelPresenter proxyProvidePresenter(RideCancelModule instance, RideCancelInteractor interactor) {
    // A null presenter from the module is rejected with a NullPointerException carrying this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.providePresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
