/*
 * Builds a SummaryPresenter from a SummaryInteractor through SummaryModule.presenter, using the
 * same get, provideInstance, proxyPresenter chain as the other module factories in this package.
 * The interactor is requested from its provider on every get. Whether successive presenters share
 * one interactor therefore depends on how that provider is scoped, not on this class.
 */
package com.melvania.driver.features.ride.summary;

import com.melvania.driver.features.ride.summary.domain.SummaryInteractor;
import com.melvania.driver.features.ride.summary.presentation.SummaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryModule_PresenterFactory implements Factory<SummaryPresenter> {
  private final SummaryModule module;

  private final Provider<SummaryInteractor> interactorProvider;

  public SummaryModule_PresenterFactory(
      SummaryModule module, Provider<SummaryInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SummaryPresenter get() {
    return provideInstance(module, interactorProvider);
  }

  public static SummaryModule_PresenterFactory create(
      SummaryModule module, Provider<SummaryInteractor> interactorProvider) {
    return new SummaryModule_PresenterFactory(module, interactorProvider);
  }

  public static SummaryPresenter provideInstance(
      SummaryModule module, Provider<SummaryInteractor> interactorProvider) {
    return proxyPresenter(module, interactorProvider.get());
  }

  /**
   * Fails with a NullPointerException if the module hands back null.
   */
  public static SummaryPresenter proxyPresenter(
      SummaryModule instance, SummaryInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.presenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
