/*
 * Builds a RidePresenter from a RideInteractor, the map manager's Actions, an RxJava Scheduler, an
 * Android Context and a TrackingManager. get() delegates to provideInstance, which resolves each
 * provider once, then to proxyProvideRidePresenter, which calls RideModule.provideRidePresenter
 * and turns a null into a NullPointerException. The presenter sits downstream of the interactor
 * and is itself an input to the RideOut and view holder factories in this package.
 */
package com.melvania.driver.features.ride.ride;

import android.content.Context;

import com.melvania.driver.features.ride.home.MapManager;
import com.melvania.driver.features.ride.ride.domain.RideInteractor;
import com.melvania.driver.features.ride.ride.presentation.RidePresenter;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class RideModule_ProvideRidePresenterFactory implements Factory<RidePresenter> {
  private final RideModule module;

  private final Provider<RideInteractor> interactorProvider;

  /**
   * Only the Actions side of MapManager is requested here; the Events side is taken by the view
   * holder factory instead.
   */
  private final Provider<MapManager.Actions> actionsProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * This factory holds only the provider, not a Context; a Context is fetched on each get() like
   * the other inputs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public RideModule_ProvideRidePresenterFactory(RideModule module,
      Provider<RideInteractor> interactorProvider,
      Provider<MapManager.Actions> actionsProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Context> contextProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.actionsProvider = actionsProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public RidePresenter get() {
    return
        provideInstance(
            module,
            interactorProvider,
            actionsProvider,
            schedulerProvider,
            contextProvider,
            trackingManagerProvider);
  }

  public static RideModule_ProvideRidePresenterFactory create(RideModule module,
      Provider<RideInteractor> interactorProvider,
      Provider<MapManager.Actions> actionsProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Context> contextProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new RideModule_ProvideRidePresenterFactory(
        module,
        interactorProvider,
        actionsProvider,
        schedulerProvider,
        contextProvider,
        trackingManagerProvider);
  }

  /**
   * Resolves the five providers in the order interactor, actions, scheduler, context, tracking
   * manager; a provider that throws keeps the remaining ones from being asked.
   */
  public static RidePresenter provideInstance(RideModule module,
      Provider<RideInteractor> interactorProvider,
      Provider<MapManager.Actions> actionsProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Context> contextProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return
        proxyProvideRidePresenter(
            module,
            interactorProvider.get(),
            actionsProvider.get(),
            schedulerProvider.get(),
            contextProvider.get(),
            trackingManagerProvider.get());
  }

  public static RidePresenter proxyProvideRidePresenter(RideModule instance,
      RideInteractor rideInteractor,
      MapManager.Actions mapActions,
      Scheduler scheduler,
      Context context,
      TrackingManager trackingManager) {
    RidePresenter presenter = instance.provideRidePresenter(
        rideInteractor,
        mapActions,
        scheduler,
        context,
        trackingManager);
    // Rejects a null presenter here with a NullPointerException, so nothing built from this
    // factory's result ever receives null.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
