/*
 * Supplies a RidePriceDetailsViewHolder from RidePriceDetailsModule.ridePriceDetailsViewHolder,
 * which needs a RidePriceDetailsPresenter and a RidePriceDetailsInteractor. get() passes the
 * module and both providers to provideInstance. That method resolves the presenter before the
 * interactor and hands them to proxyRidePriceDetailsViewHolder, where the module method runs and a
 * null result is rejected. Every get() repeats both resolutions and the module call, and the
 * factory keeps no view holder between calls.
 */
package com.melvania.driver.features.ride.pricedetail;

import com.melvania.driver.features.ride.pricedetail.domain.RidePriceDetailsInteractor;
import com.melvania.driver.features.ride.pricedetail.presentation.RidePriceDetailsPresenter;
import com.melvania.driver.features.ride.pricedetail.presentation.RidePriceDetailsViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RidePriceDetailsModule_RidePriceDetailsViewHolderFactory implements Factory<RidePriceDetailsViewHolder> {
  private final RidePriceDetailsModule module;

  private final Provider<RidePriceDetailsPresenter> presenterProvider;

  private final Provider<RidePriceDetailsInteractor> interactorProvider;

  /**
   * Providers are stored as given; nothing is resolved until this factory's get() or
   * provideInstance runs.
   */
  public RidePriceDetailsModule_RidePriceDetailsViewHolderFactory(RidePriceDetailsModule module,
      Provider<RidePriceDetailsPresenter> presenterProvider,
      Provider<RidePriceDetailsInteractor> interactorProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
  }

  public static RidePriceDetailsModule_RidePriceDetailsViewHolderFactory create(
      RidePriceDetailsModule module, Provider<RidePriceDetailsPresenter> presenterProvider,
      Provider<RidePriceDetailsInteractor> interactorProvider) {
    return new RidePriceDetailsModule_RidePriceDetailsViewHolderFactory(module, presenterProvider, interactorProvider);
  }

  public static RidePriceDetailsViewHolder provideInstance(RidePriceDetailsModule module,
      Provider<RidePriceDetailsPresenter> presenterProvider,
      Provider<RidePriceDetailsInteractor> interactorProvider) {
    // Java evaluates these left to right, so the presenter provider is asked before the interactor
    // provider on each call.
    return proxyRidePriceDetailsViewHolder(module, presenterProvider.get(), interactorProvider.get());
  }

  public static RidePriceDetailsViewHolder proxyRidePriceDetailsViewHolder(
      RidePriceDetailsModule instance, RidePriceDetailsPresenter presenter,
      RidePriceDetailsInteractor interactor) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive a null view holder.
    return Preconditions.checkNotNull(instance.ridePriceDetailsViewHolder(presenter, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RidePriceDetailsViewHolder get() {
    return provideInstance(module, presenterProvider, interactorProvider);
  }
}
