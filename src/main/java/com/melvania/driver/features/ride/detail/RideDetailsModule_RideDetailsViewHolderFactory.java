/*
 * Supplies RideDetailsViewHolder objects by resolving a presenter and an interactor and passing
 * both to RideDetailsModule.rideDetailsViewHolder. get() leads through provideInstance to
 * proxyRideDetailsViewHolder, which checks the module's result for null before returning it.
 */
package com.melvania.driver.features.ride.detail;

import com.melvania.driver.features.ride.detail.domain.RideDetailsInteractor;
import com.melvania.driver.features.ride.detail.presentation.RideDetailsPresenter;
import com.melvania.driver.features.ride.detail.presentation.RideDetailsViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideDetailsModule_RideDetailsViewHolderFactory implements Factory<RideDetailsViewHolder> {
  private final RideDetailsModule module;

  private final Provider<RideDetailsPresenter> presenterProvider;

  private final Provider<RideDetailsInteractor> interactorProvider;

  public RideDetailsModule_RideDetailsViewHolderFactory(RideDetailsModule module,
      Provider<RideDetailsPresenter> presenterProvider, Provider<RideDetailsInteractor> interactorProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
  }

  public static RideDetailsModule_RideDetailsViewHolderFactory create(RideDetailsModule module,
      Provider<RideDetailsPresenter> presenterProvider, Provider<RideDetailsInteractor> interactorProvider) {
    return new RideDetailsModule_RideDetailsViewHolderFactory(module, presenterProvider, interactorProvider);
  }

  public static RideDetailsViewHolder provideInstance(RideDetailsModule module,
      Provider<RideDetailsPresenter> presenterProvider, Provider<RideDetailsInteractor> interactorProvider) {
    // The presenter is resolved first and the interactor second, so building the presenter may
    // itself resolve an interactor before this call asks the interactor provider for one.
    return proxyRideDetailsViewHolder(module, presenterProvider.get(), interactorProvider.get());
  }

  public static RideDetailsViewHolder proxyRideDetailsViewHolder(RideDetailsModule instance,
      RideDetailsPresenter presenter, RideDetailsInteractor interactor) {
    RideDetailsViewHolder holder = instance.rideDetailsViewHolder(presenter, interactor);
    // A null holder from the module causes a NullPointerException with this message.
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public RideDetailsViewHolder get() {
    // Each get() asks both providers again and builds a holder; any reuse depends on the providers
    // passed in.
    return provideInstance(module, presenterProvider, interactorProvider);
  }
}
