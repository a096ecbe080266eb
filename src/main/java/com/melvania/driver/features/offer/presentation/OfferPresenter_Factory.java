/*
 * Constructs OfferPresenter directly from five providers: the offer interactor, map actions,
 * measure formatter, app configuration and tracking manager. Unlike the OfferModule factories, it
 * calls the OfferPresenter constructor itself rather than a module method. It applies no null
 * check, since a constructor cannot return null. get() forwards the stored providers to
 * provideInstance, which resolves all five and builds a new presenter each time.
 */
package com.melvania.driver.features.offer.presentation;

import com.melvania.driver.core.model.AppConfiguration;
import com.melvania.driver.features.offer.domain.OfferInteractor;
import com.melvania.driver.features.ride.home.MapManager;
import com.melvania.driver.utility.MeasureFormatter;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferPresenter_Factory implements Factory<OfferPresenter> {
  private final Provider<OfferInteractor> offerInteractorProvider;

  private final Provider<MapManager.Actions> mapActionsProvider;

  private final Provider<MeasureFormatter> measureFormatterProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public OfferPresenter_Factory(
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<MapManager.Actions> mapActionsProvider,
      Provider<MeasureFormatter> measureFormatterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.offerInteractorProvider = offerInteractorProvider;
    this.mapActionsProvider = mapActionsProvider;
    this.measureFormatterProvider = measureFormatterProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public OfferPresenter get() {
    // Each call yields a distinct OfferPresenter. Whether the In, Out and view holder bindings
    // share one presenter depends on how the graph wraps this factory, not on this code.
    return provideInstance(offerInteractorProvider,
        mapActionsProvider,
        measureFormatterProvider,
        appConfigurationProvider,
        trackingManagerProvider);
  }

  public static OfferPresenter_Factory create(
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<MapManager.Actions> mapActionsProvider,
      Provider<MeasureFormatter> measureFormatterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new OfferPresenter_Factory(offerInteractorProvider,
        mapActionsProvider,
        measureFormatterProvider,
        appConfigurationProvider,
        trackingManagerProvider);
  }

  public static OfferPresenter provideInstance(
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<MapManager.Actions> mapActionsProvider,
      Provider<MeasureFormatter> measureFormatterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Arguments resolve left to right, so the interactor provider runs first; a failure in any
    // provider stops construction before OfferPresenter's constructor is entered.
    return new OfferPresenter(offerInteractorProvider.get(),
        mapActionsProvider.get(),
        measureFormatterProvider.get(),
        appConfigurationProvider.get(),
        trackingManagerProvider.get());
  }
}
