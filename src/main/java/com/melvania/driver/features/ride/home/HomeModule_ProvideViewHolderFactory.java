/*
 * Supplies a HomeViewHolder by resolving four dependencies through injected providers and passing
 * them to HomeModule.provideViewHolder. get() forwards the stored module and providers to the
 * static provideInstance. That method calls each provider and hands the results to
 * proxyProvideViewHolder, where the module method runs and a null result is rejected. The static
 * methods let a caller build a view holder from providers or from values it already has, without
 * creating a factory object. Nothing is cached, so each get() call runs the module method again.
 */
package com.melvania.driver.features.ride.home;

import com.jakewharton.rxrelay2.PublishRelay;
import com.melvania.driver.features.ride.LifeCycle;
import com.melvania.driver.features.ride.home.domain.HomeInteractor;
import com.melvania.driver.features.ride.home.presentation.HomePresenter;
import com.melvania.driver.features.ride.home.presentation.HomeViewHolder;
import com.melvania.driver.service.position.PositionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideViewHolderFactory implements Factory<HomeViewHolder> {
  /**
   * Receives every provideViewHolder call and is kept for the factory's whole lifetime.
   */
  private final HomeModule module;

  private final Provider<PositionInteractor> positionInteractorProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<HomeInteractor> interactorProvider;

  private final Provider<PublishRelay<LifeCycle>> lifeCycleProvider;

  /**
   * Only stores the references; no provider is asked for a value until get() or provideInstance
   * runs.
   */
  public HomeModule_ProvideViewHolderFactory(HomeModule module,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<HomeInteractor> interactorProvider,
      Provider<PublishRelay<LifeCycle>> lifeCycleProvider) {
    this.module = module;
    this.positionInteractorProvider = positionInteractorProvider;
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
    this.lifeCycleProvider = lifeCycleProvider;
  }

  public static HomeModule_ProvideViewHolderFactory create(HomeModule module,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<HomeInteractor> interactorProvider,
      Provider<PublishRelay<LifeCycle>> lifeCycleProvider) {
    return new HomeModule_ProvideViewHolderFactory(module, positionInteractorProvider, presenterProvider, interactorProvider, lifeCycleProvider);
  }

  public static HomeViewHolder provideInstance(HomeModule module,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<HomeInteractor> interactorProvider,
      Provider<PublishRelay<LifeCycle>> lifeCycleProvider) {
    // Java evaluates arguments left to right, so the position interactor provider is asked first
    // and the lifecycle relay provider last; each call asks all four providers again.
    return proxyProvideViewHolder(module, positionInteractorProvider.get(), presenterProvider.get(), interactorProvider.get(), lifeCycleProvider.get());
  }

  public static HomeViewHolder proxyProvideViewHolder(HomeModule instance,
      PositionInteractor positionInteractor, HomePresenter presenter,
      HomeInteractor interactor, PublishRelay<LifeCycle> lifeCycle) {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideViewHolder(positionInteractor, presenter, interactor, lifeCycle), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeViewHolder get() {
    return provideInstance(module, positionInteractorProvider, presenterProvider, interactorProvider, lifeCycleProvider);
  }
}
