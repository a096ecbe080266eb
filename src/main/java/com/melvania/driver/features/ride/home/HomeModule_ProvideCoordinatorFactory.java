package com.melvania.driver.features.ride.home;

import com.melvania.driver.features.offer.OfferComponent;
import com.melvania.driver.features.ride.ride.RideComponent;
import com.melvania.driver.features.ride.summary.SummaryComponent;

import f.c.c;
import f.c.g_2;

import g.a.a;

/**
 * Supplies HomeCoordinator from the home component plus builders for the ride, summary and offer
 * components. Nothing is cached, so each get() asks the module for a new coordinator.
 */
public final class HomeModule_ProvideCoordinatorFactory implements c<HomeCoordinator> {
  private final HomeModule module;

  private final a<HomeComponent> homeComponentProvider;

  private final a<RideComponent.Builder> rideComponentBuilderProvider;

  private final a<SummaryComponent.Builder> summaryComponentBuilderProvider;

  private final a<OfferComponent.Builder> offerBuilderProvider;

  public HomeModule_ProvideCoordinatorFactory(HomeModule module,
      a<HomeComponent> homeComponentProvider,
      a<RideComponent.Builder> rideComponentBuilderProvider,
      a<SummaryComponent.Builder> summaryComponentBuilderProvider,
      a<OfferComponent.Builder> offerBuilderProvider) {
    this.module = module;
    this.homeComponentProvider = homeComponentProvider;
    this.rideComponentBuilderProvider = rideComponentBuilderProvider;
    this.summaryComponentBuilderProvider = summaryComponentBuilderProvider;
    this.offerBuilderProvider = offerBuilderProvider;
  }

  public static HomeModule_ProvideCoordinatorFactory create(HomeModule module,
      a<HomeComponent> homeComponentProvider,
      a<RideComponent.Builder> rideComponentBuilderProvider,
      a<SummaryComponent.Builder> summaryComponentBuilderProvider,
      a<OfferComponent.Builder> offerBuilderProvider) {
    return new HomeModule_ProvideCoordinatorFactory(module, homeComponentProvider, rideComponentBuilderProvider, summaryComponentBuilderProvider, offerBuilderProvider);
  }

  public static HomeCoordinator provideInstance(HomeModule module,
      a<HomeComponent> homeComponentProvider,
      a<RideComponent.Builder> rideComponentBuilderProvider,
      a<SummaryComponent.Builder> summaryComponentBuilderProvider,
      a<OfferComponent.Builder> offerBuilderProvider) {
    // The four providers are read in argument order: the component, then the ride, summary and
    // offer builders, once each per call.
    return proxyProvideCoordinator(module, homeComponentProvider.get(), rideComponentBuilderProvider.get(), summaryComponentBuilderProvider.get(), offerBuilderProvider.get());
  }

  public static HomeCoordinator proxyProvideCoordinator(HomeModule instance,
      HomeComponent homeComponent, RideComponent.Builder rideComponentBuilder,
      SummaryComponent.Builder summaryComponentBuilder, OfferComponent.Builder offerBuilder) {
    // The builders are passed unbuilt, so this factory never creates the ride, summary or offer
    // components.
    HomeCoordinator coordinator = instance.provideCoordinator(homeComponent, rideComponentBuilder, summaryComponentBuilder, offerBuilder);
    // The message states the rule: the module method must not return null.
    g_2.a(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }

  @Override
  public HomeCoordinator get() {
    return provideInstance(module, homeComponentProvider, rideComponentBuilderProvider, summaryComponentBuilderProvider, offerBuilderProvider);
  }
}
