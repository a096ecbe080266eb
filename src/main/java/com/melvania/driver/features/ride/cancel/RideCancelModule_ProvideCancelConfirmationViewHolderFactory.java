/*
 * Produces a RideCancelConfirmationViewHolder by passing a RideCancelConfirmationPresenter and a
 * RideCancelInteractor to the module's provideCancelConfirmationViewHolder. The module is held
 * directly while the two inputs are held as providers. Each get() therefore reads the presenter
 * and interactor afresh and calls the module method again. The static provideInstance and proxy
 * methods let the same build run without an instance of this factory.
 */
package com.melvania.driver.features.ride.cancel;

import com.melvania.driver.features.ride.cancel.domain.RideCancelInteractor;
import com.melvania.driver.features.ride.cancel.presentation.RideCancelConfirmationPresenter;
import com.melvania.driver.features.ride.cancel.presentation.RideCancelConfirmationViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideCancelModule_ProvideCancelConfirmationViewHolderFactory implements Factory<RideCancelConfirmationViewHolder> {
  private final RideCancelModule module;

  /**
   * Neither provider is read when the factory is constructed; both are resolved only when a holder
   * is requested.
   */
  private final Provider<RideCancelConfirmationPresenter> presenterProvider;

  private final Provider<RideCancelInteractor> interactorProvider;

  public RideCancelModule_ProvideCancelConfirmationViewHolderFactory(
      RideCancelModule module,
      Provider<RideCancelConfirmationPresenter> presenterProvider,
      Provider<RideCancelInteractor> interactorProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RideCancelConfirmationViewHolder get() {
    return provideInstance(module, presenterProvider, interactorProvider);
  }

  public static RideCancelConfirmationViewHolder provideInstance(
      RideCancelModule module,
      Provider<RideCancelConfirmationPresenter> presenterProvider,
      Provider<RideCancelInteractor> interactorProvider) {
    // The presenter is fetched before the interactor, each with its own provider call.
    return proxyProvideCancelConfirmationViewHolder(module, presenterProvider.get(), interactorProvider.get());
  }

  public static RideCancelModule_ProvideCancelConfirmationViewHolderFactory create(
      RideCancelModule module,
      Provider<RideCancelConfirmationPresenter> presenterProvider,
      Provider<RideCancelInteractor> interactorProvider) {
    return new RideCancelModule_ProvideCancelConfirmationViewHolderFactory(module, presenterProvider, interactorProvider);
  }

  public static RideCancelConfirmationViewHolder proxyProvideCancelConfirmationViewHolder(RideCancelModule instance, RideCancelConfirmationPresenter presenter, RideCancelInteractor interactor) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideCancelConfirmationViewHolder(presenter, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
