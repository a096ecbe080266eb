/*
 * Builds a SelectCarPresenter from a SelectCarInteractor through SelectCarModule.providePresenter,
 * using the same get, provideInstance, proxy chain as the other select-car factories. Every get
 * asks the interactor provider again. In the select-car component that provider is memoized, so
 * the presenter and the coordinator share one interactor.
 */
package com.melvania.driver.features.selectcar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCarModule_ProvidePresenterFactory implements Factory<SelectCarPresenter> {
  private final SelectCarModule module;

  private final Provider<SelectCarInteractor> interactorProvider;

  public SelectCarModule_ProvidePresenterFactory(
      SelectCarModule module, Provider<SelectCarInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SelectCarPresenter get() {
    return provideInstance(module, interactorProvider);
  }

  public static SelectCarModule_ProvidePresenterFactory create(
      SelectCarModule module, Provider<SelectCarInteractor> interactorProvider) {
    return new SelectCarModule_ProvidePresenterFactory(module, interactorProvider);
  }

  public static SelectCarPresenter provideInstance(
      SelectCarModule module, Provider<SelectCarInteractor> interactorProvider) {
    return proxyProvidePresenter(module, interactorProvider.get());
  }

  /**
   * Throws a NullPointerException if providePresenter returns null.
   */
  public static SelectCarPresenter proxyProvidePresenter(
      SelectCarModule instance, SelectCarInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providePresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
