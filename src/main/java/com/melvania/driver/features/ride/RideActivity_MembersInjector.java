/*
 * Sets the homeComponentBuilder field of a RideActivity to a value taken from a
 * HomeComponent.Builder provider. A fresh value is fetched each time injectMembers runs.
 */
package com.melvania.driver.features.ride;

import com.melvania.driver.features.ride.home.HomeComponent;

import javax.inject.Provider;

public final class RideActivity_MembersInjector {
  private Provider<HomeComponent.Builder> homeComponentBuilderProvider;

  public RideActivity_MembersInjector(Provider<HomeComponent.Builder> homeComponentBuilderProvider) {
    this.homeComponentBuilderProvider = homeComponentBuilderProvider;
  }

  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for anything that is not a RideActivity.
    injectMembers((RideActivity) instance);
  }

  public void injectMembers(RideActivity instance) {
    injectHomeComponentBuilder(instance, homeComponentBuilderProvider.get());
  }

  public static void injectHomeComponentBuilder(RideActivity instance, HomeComponent.Builder homeComponentBuilder) {
    instance.homeComponentBuilder = homeComponentBuilder;
  }
}
