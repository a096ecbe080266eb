package com.melvania.driver.features.ride.home;

import com.melvania.driver.features.ride.home.presentation.HomeViewHolder;

import f.c.c;
import f.c.g_2;

import g.a.a;

/**
 * Supplies MapManager.Events by handing back the HomeViewHolder itself.
 */
public final class HomeModule_ProvideMapEventsManagerFactory implements c<MapManager.Events> {
  private final HomeModule module;

  private final a<HomeViewHolder> homeViewHolderProvider;

  public HomeModule_ProvideMapEventsManagerFactory(HomeModule module,
      a<HomeViewHolder> homeViewHolderProvider) {
    this.module = module;
    this.homeViewHolderProvider = homeViewHolderProvider;
  }

  public static HomeModule_ProvideMapEventsManagerFactory create(HomeModule module,
      a<HomeViewHolder> homeViewHolderProvider) {
    return new HomeModule_ProvideMapEventsManagerFactory(module, homeViewHolderProvider);
  }

  public static MapManager.Events provideInstance(HomeModule module,
      a<HomeViewHolder> homeViewHolderProvider) {
    return proxyProvideMapEventsManager(module, homeViewHolderProvider.get());
  }

  public static MapManager.Events proxyProvideMapEventsManager(HomeModule instance,
      HomeViewHolder homeViewHolder) {
    instance.provideMapEventsManager(homeViewHolder);
    g_2.a(homeViewHolder, "Cannot return null from a non-@Nullable @Provides method");
    // The cast requires HomeViewHolder to implement MapManager.Events; otherwise every get()
    // throws ClassCastException.
    return (MapManager.Events) homeViewHolder;
  }

  @Override
  public MapManager.Events get() {
    return provideInstance(module, homeViewHolderProvider);
  }
}
