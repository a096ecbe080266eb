/*
 * Supplies HomePresenter objects by resolving a HomeInteractor and a LocaleProvider and passing
 * them to HomeModule.provideHomePresenter. get() forwards the stored providers through
 * provideInstance to proxyProvideHomePresenter. That method returns the presenter only if it is
 * non-null.
 */
package com.melvania.driver.features.ride.home;

import com.melvania.driver.features.ride.home.domain.HomeInteractor;
import com.melvania.driver.features.ride.home.presentation.HomePresenter;
import com.melvania.driver.utility.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<HomeInteractor> interactorProvider;

  /**
   * Holds a Provider<LocaleProvider>, not a LocaleProvider; the actual LocaleProvider is obtained
   * by calling get() on it in provideInstance.
   */
  private final Provider<LocaleProvider> localeProvider;

  public HomeModule_ProvideHomePresenterFactory(HomeModule module,
      Provider<HomeInteractor> interactorProvider, Provider<LocaleProvider> localeProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.localeProvider = localeProvider;
  }

  public static HomeModule_ProvideHomePresenterFactory create(HomeModule module,
      Provider<HomeInteractor> interactorProvider, Provider<LocaleProvider> localeProvider) {
    return new HomeModule_ProvideHomePresenterFactory(module, interactorProvider, localeProvider);
  }

  public static HomePresenter provideInstance(HomeModule module,
      Provider<HomeInteractor> interactorProvider, Provider<LocaleProvider> localeProvider) {
    // The interactor is resolved before the locale provider, following left-to-right argument
    // evaluation.
    return proxyProvideHomePresenter(module, interactorProvider.get(), localeProvider.get());
  }

  public static HomePresenter proxyProvideHomePresenter(HomeModule instance,
      HomeInteractor interactor, LocaleProvider localeProvider) {
    HomePresenter presenter = instance.provideHomePresenter(interactor, localeProvider);
    // A null presenter from the module raises a NullPointerException with this message.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(module, interactorProvider, localeProvider);
  }
}
