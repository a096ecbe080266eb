package com.melvania.driver.features.ride.detail;

import com.melvania.driver.features.ride.detail.domain.RideDetailsInteractor;
import com.melvania.driver.features.ride.detail.presentation.RideDetailsPresenter;
import com.melvania.driver.features.ride.detail.presentation.RideDetailsViewHolder;

import f.c.c;
import f.c.g_2;

import g.a.a;

/**
 * Supplies the RideDetailsViewHolder from a presenter and an interactor. It is rebuilt on every
 * get(), because this class keeps no instance.
 */
public final class RideDetailsModule_RideDetailsViewHolderFactory implements c<RideDetailsViewHolder> {
  private final RideDetailsModule module;

  private final a<RideDetailsPresenter> presenterProvider;

  private final a<RideDetailsInteractor> interactorProvider;

  public RideDetailsModule_RideDetailsViewHolderFactory(RideDetailsModule module,
      a<RideDetailsPresenter> presenterProvider, a<RideDetailsInteractor> interactorProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
  }

  public static RideDetailsModule_RideDetailsViewHolderFactory create(RideDetailsModule module,
      a<RideDetailsPresenter> presenterProvider, a<RideDetailsInteractor> interactorProvider) {
    return new RideDetailsModule_RideDetailsViewHolderFactory(module, presenterProvider, interactorProvider);
  }

  public static RideDetailsViewHolder provideInstance(RideDetailsModule module,
      a<RideDetailsPresenter> presenterProvider, a<RideDetailsInteractor> interactorProvider) {
    // The presenter and the interactor come from separate providers. Whether the holder shares the
    // presenter's interactor depends on those providers, not on this class.
    return proxyRideDetailsViewHolder(module, presenterProvider.get(), interactorProvider.get());
  }

  public static RideDetailsViewHolder proxyRideDetailsViewHolder(RideDetailsModule instance,
      RideDetailsPresenter presenter, RideDetailsInteractor interactor) {
    RideDetailsViewHolder holder = instance.rideDetailsViewHolder(presenter, interactor);
    // The module method must not return null, per the message passed with the result.
    g_2.a(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public RideDetailsViewHolder get() {
    return provideInstance(module, presenterProvider, interactorProvider);
  }
}
