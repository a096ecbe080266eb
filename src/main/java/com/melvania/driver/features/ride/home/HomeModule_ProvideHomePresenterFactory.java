package com.melvania.driver.features.ride.home;

import com.melvania.driver.features.ride.home.domain.HomeInteractor;
import com.melvania.driver.features.ride.home.presentation.HomePresenter;
import com.melvania.driver.utility.LocaleProvider;

import f.c.c;
import f.c.g_2;

import g.a.a;

/**
 * Supplies HomePresenter from an interactor and a LocaleProvider. It is built anew on each get().
 */
public final class HomeModule_ProvideHomePresenterFactory implements c<HomePresenter> {
  private final HomeModule module;

  private final a<HomeInteractor> interactorProvider;

  private final a<LocaleProvider> localeProvider;

  public HomeModule_ProvideHomePresenterFactory(HomeModule module,
      a<HomeInteractor> interactorProvider, a<LocaleProvider> localeProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.localeProvider = localeProvider;
  }

  public static HomeModule_ProvideHomePresenterFactory create(HomeModule module,
      a<HomeInteractor> interactorProvider, a<LocaleProvider> localeProvider) {
    return new HomeModule_ProvideHomePresenterFactory(module, interactorProvider, localeProvider);
  }

  public static HomePresenter provideInstance(HomeModule module,
      a<HomeInteractor> interactorProvider, a<LocaleProvider> localeProvider) {
    // The interactor provider is read before the locale provider on every call.
    return proxyProvideHomePresenter(module, interactorProvider.get(), localeProvider.get());
  }

  public static HomePresenter proxyProvideHomePresenter(HomeModule instance,
      HomeInteractor interactor, LocaleProvider localeProvider) {
    HomePresenter presenter = instance.provideHomePresenter(interactor, localeProvider);
    // The module method must not return null, per the message passed with the result.
    g_2.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(module, interactorProvider, localeProvider);
  }
}
