/*
 * Builds a RideViewHolder from the RidePresenter, the RideIn and RideOut, the map manager's Events
 * and a TrackingManager by passing them to RideModule.viewHolder. As in the other factories here,
 * get() goes through provideInstance, which resolves each provider once, to proxyViewHolder, which
 * rejects a null holder. This factory sits at the end of the chain: RideIn is built from the
 * interactor, RideOut from the presenter, and the presenter from the interactor, so when its
 * providers are backed by those factories one get() here can reach every other factory in this
 * package.
 */
package com.melvania.driver.features.ride.ride;

import com.melvania.driver.features.ride.home.MapManager;
import com.melvania.driver.features.ride.ride.domain.RideIn;
import com.melvania.driver.features.ride.ride.domain.RideOut;
import com.melvania.driver.features.ride.ride.presentation.RidePresenter;
import com.melvania.driver.features.ride.ride.presentation.RideViewHolder;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideModule_ViewHolderFactory implements Factory<RideViewHolder> {
  private final RideModule module;

  /**
   * The presenter is requested separately from RideOut even though a RideOut is built from a
   * presenter; this class does nothing to make the two share one instance, so any sharing comes
   * from how the providers are bound.
   */
  private final Provider<RidePresenter> ridePresenterProvider;

  private final Provider<RideIn> rideInProvider;

  private final Provider<RideOut> rideOutProvider;

  private final Provider<MapManager.Events> mapEventsProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public RideModule_ViewHolderFactory(RideModule module,
      Provider<RidePresenter> ridePresenterProvider,
      Provider<RideIn> rideInProvider,
      Provider<RideOut> rideOutProvider,
      Provider<MapManager.Events> mapEventsProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.ridePresenterProvider = ridePresenterProvider;
    this.rideInProvider = rideInProvider;
    this.rideOutProvider = rideOutProvider;
    this.mapEventsProvider = mapEventsProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public RideViewHolder get() {
    return
        provideInstance(
            module,
            ridePresenterProvider,
            rideInProvider,
            rideOutProvider,
            mapEventsProvider,
            trackingManagerProvider);
  }

  public static RideModule_ViewHolderFactory create(RideModule module,
      Provider<RidePresenter> ridePresenterProvider,
      Provider<RideIn> rideInProvider,
      Provider<RideOut> rideOutProvider,
      Provider<MapManager.Events> mapEventsProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new RideModule_ViewHolderFactory(
        module,
        ridePresenterProvider,
        rideInProvider,
        rideOutProvider,
        mapEventsProvider,
        trackingManagerProvider);
  }

  public static RideViewHolder provideInstance(RideModule module,
      Provider<RidePresenter> ridePresenterProvider,
      Provider<RideIn> rideInProvider,
      Provider<RideOut> rideOutProvider,
      Provider<MapManager.Events> mapEventsProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Providers are asked in parameter order, so the presenter is resolved before RideIn and
    // RideOut; if any of them throws, the later ones are never asked.
    return
        proxyViewHolder(
            module,
            ridePresenterProvider.get(),
            rideInProvider.get(),
            rideOutProvider.get(),
            mapEventsProvider.get(),
            trackingManagerProvider.get());
  }

  public static RideViewHolder proxyViewHolder(RideModule instance,
      RidePresenter ridePresenter,
      RideIn rideIn,
      RideOut rideOut,
      MapManager.Events mapEvents,
      TrackingManager trackingManager) {
    RideViewHolder holder = instance.viewHolder(
        ridePresenter,
        rideIn,
        rideOut,
        mapEvents,
        trackingManager);
    // A null holder from viewHolder becomes a NullPointerException here rather than a null
    // returned from get().
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }
}
