/*
 * Supplies a RidePriceDetailsPresenter from RidePriceDetailsModule.ridePriceDetailsPresenter,
 * passing it the RidePriceDetailsInteractor resolved from an injected provider. get() leads to
 * provideInstance, which asks the provider, and then to proxyRidePriceDetailsPresenter, which runs
 * the module method and rejects null. No presenter is cached, so every get() calls the interactor
 * provider and the module method again.
 */
package com.melvania.driver.features.ride.pricedetail;

import com.melvania.driver.features.ride.pricedetail.domain.RidePriceDetailsInteractor;
import com.melvania.driver.features.ride.pricedetail.presentation.RidePriceDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RidePriceDetailsModule_RidePriceDetailsPresenterFactory implements Factory<RidePriceDetailsPresenter> {
  private final RidePriceDetailsModule module;

  /**
   * Asked once per get(); the interactor it yields is the module method's only argument.
   */
  private final Provider<RidePriceDetailsInteractor> interactorProvider;

  public RidePriceDetailsModule_RidePriceDetailsPresenterFactory(RidePriceDetailsModule module,
      Provider<RidePriceDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static RidePriceDetailsModule_RidePriceDetailsPresenterFactory create(
      RidePriceDetailsModule module, Provider<RidePriceDetailsInteractor> interactorProvider) {
    return new RidePriceDetailsModule_RidePriceDetailsPresenterFactory(module, interactorProvider);
  }

  public static RidePriceDetailsPresenter provideInstance(RidePriceDetailsModule module,
      Provider<RidePriceDetailsInteractor> interactorProvider) {
    return proxyRidePriceDetailsPresenter(module, interactorProvider.get());
  }

  public static RidePriceDetailsPresenter proxyRidePriceDetailsPresenter(
      RidePriceDetailsModule instance, RidePriceDetailsInteractor interactor) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.ridePriceDetailsPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RidePriceDetailsPresenter get() {
    return provideInstance(module, interactorProvider);
  }
}
