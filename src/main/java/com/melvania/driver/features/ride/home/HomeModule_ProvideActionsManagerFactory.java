package com.melvania.driver.features.ride.home;

import com.melvania.driver.features.ride.home.presentation.HomeViewHolder;

import f.c.c;
import f.c.g_2;

import g.a.a;

/**
 * Supplies MapManager.Actions by handing back the HomeViewHolder itself, so the actions target is
 * always that holder instance.
 */
public final class HomeModule_ProvideActionsManagerFactory implements c<MapManager.Actions> {
  private final HomeModule module;

  private final a<HomeViewHolder> homeViewHolderProvider;

  public HomeModule_ProvideActionsManagerFactory(HomeModule module,
      a<HomeViewHolder> homeViewHolderProvider) {
    this.module = module;
    this.homeViewHolderProvider = homeViewHolderProvider;
  }

  public static HomeModule_ProvideActionsManagerFactory create(HomeModule module,
      a<HomeViewHolder> homeViewHolderProvider) {
    return new HomeModule_ProvideActionsManagerFactory(module, homeViewHolderProvider);
  }

  public static MapManager.Actions provideInstance(HomeModule module,
      a<HomeViewHolder> homeViewHolderProvider) {
    return proxyProvideActionsManager(module, homeViewHolderProvider.get());
  }

  public static MapManager.Actions proxyProvideActionsManager(HomeModule instance,
      HomeViewHolder homeViewHolder) {
    instance.provideActionsManager(homeViewHolder);
    g_2.a(homeViewHolder, "Cannot return null from a non-@Nullable @Provides method");
    // The cast requires HomeViewHolder to implement MapManager.Actions; otherwise every get()
    // throws ClassCastException.
    return (MapManager.Actions) homeViewHolder;
  }

  @Override
  public MapManager.Actions get() {
    return provideInstance(module, homeViewHolderProvider);
  }
}
