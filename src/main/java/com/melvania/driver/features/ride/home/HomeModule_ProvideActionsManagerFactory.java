/*
 * Exposes the home screen's HomeViewHolder as MapManager.Actions. provideInstance resolves the
 * holder and passes it to proxyProvideActionsManager, which invokes the module method and then
 * returns the holder itself cast to the interface.
 */
package com.melvania.driver.features.ride.home;

import com.melvania.driver.features.ride.home.presentation.HomeViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideActionsManagerFactory implements Factory<MapManager.Actions> {
  private final HomeModule module;

  private final Provider<HomeViewHolder> homeViewHolderProvider;

  public HomeModule_ProvideActionsManagerFactory(HomeModule module,
      Provider<HomeViewHolder> homeViewHolderProvider) {
    this.module = module;
    this.homeViewHolderProvider = homeViewHolderProvider;
  }

  public static HomeModule_ProvideActionsManagerFactory create(HomeModule module,
      Provider<HomeViewHolder> homeViewHolderProvider) {
    return new HomeModule_ProvideActionsManagerFactory(module, homeViewHolderProvider);
  }

  public static MapManager.Actions provideInstance(HomeModule module,
      Provider<HomeViewHolder> homeViewHolderProvider) {
    return proxyProvideActionsManager(module, homeViewHolderProvider.get());
  }

  public static MapManager.Actions proxyProvideActionsManager(HomeModule instance,
      HomeViewHolder homeViewHolder) {
    // The value returned by the module method is not kept; only its side effects, if any, take
    // place here.
    instance.provideActionsManager(homeViewHolder);
    Preconditions.checkNotNull(homeViewHolder, "Cannot return null from a non-@Nullable @Provides method");
    // The cast succeeds only when the resolved HomeViewHolder implements MapManager.Actions;
    // otherwise it throws ClassCastException. A null holder was already rejected by the preceding
    // check.
    return (MapManager.Actions) homeViewHolder;
  }

  @Override
  public MapManager.Actions get() {
    return provideInstance(module, homeViewHolderProvider);
  }
}
