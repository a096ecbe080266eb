/*
 * Exposes the home screen's HomeViewHolder as MapManager.Events. provideInstance resolves the
 * holder and passes it to proxyProvideMapEventsManager, which invokes the module method and
 * returns the holder cast to the interface.
 */
package com.melvania.driver.features.ride.home;

import com.melvania.driver.features.ride.home.presentation.HomeViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideMapEventsManagerFactory implements Factory<MapManager.Events> {
  private final HomeModule module;

  private final Provider<HomeViewHolder> homeViewHolderProvider;

  public HomeModule_ProvideMapEventsManagerFactory(HomeModule module,
      Provider<HomeViewHolder> homeViewHolderProvider) {
    this.module = module;
    this.homeViewHolderProvider = homeViewHolderProvider;
  }

  public static HomeModule_ProvideMapEventsManagerFactory create(HomeModule module,
      Provider<HomeViewHolder> homeViewHolderProvider) {
    return new HomeModule_ProvideMapEventsManagerFactory(module, homeViewHolderProvider);
  }

  public static MapManager.Events provideInstance(HomeModule module,
      Provider<HomeViewHolder> homeViewHolderProvider) {
    return proxyProvideMapEventsManager(module, homeViewHolderProvider.get());
  }

  public static MapManager.Events proxyProvideMapEventsManager(HomeModule instance,
      HomeViewHolder homeViewHolder) {
    // The module method's return value is discarded; only whatever the call itself does takes
    // effect.
    instance.provideMapEventsManager(homeViewHolder);
    Preconditions.checkNotNull(homeViewHolder, "Cannot return null from a non-@Nullable @Provides method");
    // The cast requires the resolved HomeViewHolder to implement MapManager.Events and throws
    // ClassCastException if it does not. A null holder is stopped by the check just above.
    return (MapManager.Events) homeViewHolder;
  }

  @Override
  public MapManager.Events get() {
    return provideInstance(module, homeViewHolderProvider);
  }
}
