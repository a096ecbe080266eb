/*
 * Supplies HomeCoordinator objects by resolving the home component and the ride, summary and offer
 * component builders and passing them to HomeModule.provideCoordinator. get() forwards all stored
 * providers to provideInstance, which resolves them and calls proxyProvideCoordinator. That method
 * rejects a null coordinator. The static methods mirror this path for callers that hold providers
 * or resolved values directly.
 */
package com.melvania.driver.features.ride.home;

import com.melvania.driver.features.offer.OfferComponent;
import com.melvania.driver.features.ride.ride.RideComponent;
import com.melvania.driver.features.ride.summary.SummaryComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideCoordinatorFactory implements Factory<HomeCoordinator> {
  private final HomeModule module;

  private final Provider<HomeComponent> homeComponentProvider;

  private final Provider<RideComponent.Builder> rideComponentBuilderProvider;

  private final Provider<SummaryComponent.Builder> summaryComponentBuilderProvider;

  private final Provider<OfferComponent.Builder> offerBuilderProvider;

  public HomeModule_ProvideCoordinatorFactory(HomeModule module,
      Provider<HomeComponent> homeComponentProvider,
      Provider<RideComponent.Builder> rideComponentBuilderProvider,
      Provider<SummaryComponent.Builder> summaryComponentBuilderProvider,
      Provider<OfferComponent.Builder> offerBuilderProvider) {
    this.module = module;
    this.homeComponentProvider = homeComponentProvider;
    this.rideComponentBuilderProvider = rideComponentBuilderProvider;
    this.summaryComponentBuilderProvider = summaryComponentBuilderProvider;
    this.offerBuilderProvider = offerBuilderProvider;
  }

  public static HomeModule_ProvideCoordinatorFactory create(HomeModule module,
      Provider<HomeComponent> homeComponentProvider,
      Provider<RideComponent.Builder> rideComponentBuilderProvider,
      Provider<SummaryComponent.Builder> summaryComponentBuilderProvider,
      Provider<OfferComponent.Builder> offerBuilderProvider) {
    return new HomeModule_ProvideCoordinatorFactory(module, homeComponentProvider, rideComponentBuilderProvider, summaryComponentBuilderProvider, offerBuilderProvider);
  }

  public static HomeCoordinator provideInstance(HomeModule module,
      Provider<HomeComponent> homeComponentProvider,
      Provider<RideComponent.Builder> rideComponentBuilderProvider,
      Provider<SummaryComponent.Builder> summaryComponentBuilderProvider,
      Provider<OfferComponent.Builder> offerBuilderProvider) {
    // The four providers are resolved in the order of the module method's parameters, left to
    // right: home component, ride builder, summary builder, then offer builder.
    return proxyProvideCoordinator(module, homeComponentProvider.get(), rideComponentBuilderProvider.get(), summaryComponentBuilderProvider.get(), offerBuilderProvider.get());
  }

  public static HomeCoordinator proxyProvideCoordinator(HomeModule instance,
      HomeComponent homeComponent, RideComponent.Builder rideComponentBuilder,
      SummaryComponent.Builder summaryComponentBuilder, OfferComponent.Builder offerBuilder) {
    // The order of arguments must match the module signature; the builder types differ, so a
    // mismatch here fails to compile instead of passing the wrong builder.
    HomeCoordinator coordinator = instance.provideCoordinator(homeComponent, rideComponentBuilder, summaryComponentBuilder, offerBuilder);
    // A null coordinator from the module produces a NullPointerException with this message.
    Preconditions.checkNotNull(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }

  @Override
  public HomeCoordinator get() {
    // This factory keeps no coordinator, so every get() resolves the providers and calls the
    // module again.
    return provideInstance(module, homeComponentProvider, rideComponentBuilderProvider, summaryComponentBuilderProvider, offerBuilderProvider);
  }
}
