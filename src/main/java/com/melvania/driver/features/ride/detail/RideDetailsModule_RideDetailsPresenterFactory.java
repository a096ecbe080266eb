/*
 * Supplies RideDetailsPresenter objects by resolving an interactor and a SessionManager and
 * passing both to RideDetailsModule.rideDetailsPresenter. get() forwards the stored providers to
 * provideInstance, which calls proxyRideDetailsPresenter with the resolved values. That method
 * accepts the module's result only if it is non-null.
 */
package com.melvania.driver.features.ride.detail;

import com.melvania.driver.features.auth.SessionManager;
import com.melvania.driver.features.ride.detail.domain.RideDetailsInteractor;
import com.melvania.driver.features.ride.detail.presentation.RideDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideDetailsModule_RideDetailsPresenterFactory implements Factory<RideDetailsPresenter> {
  private final RideDetailsModule module;

  private final Provider<RideDetailsInteractor> interactorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public RideDetailsModule_RideDetailsPresenterFactory(RideDetailsModule module,
      Provider<RideDetailsInteractor> interactorProvider, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static RideDetailsModule_RideDetailsPresenterFactory create(RideDetailsModule module,
      Provider<RideDetailsInteractor> interactorProvider, Provider<SessionManager> sessionManagerProvider) {
    return new RideDetailsModule_RideDetailsPresenterFactory(module, interactorProvider, sessionManagerProvider);
  }

  public static RideDetailsPresenter provideInstance(RideDetailsModule module,
      Provider<RideDetailsInteractor> interactorProvider, Provider<SessionManager> sessionManagerProvider) {
    // The interactor provider is resolved before the session manager provider, because Java
    // evaluates arguments from left to right; a provider that fails stops the build before the
    // module is called.
    return proxyRideDetailsPresenter(module, interactorProvider.get(), sessionManagerProvider.get());
  }

  public static RideDetailsPresenter proxyRideDetailsPresenter(RideDetailsModule instance,
      RideDetailsInteractor interactor, SessionManager sessionManager) {
    RideDetailsPresenter presenter = instance.rideDetailsPresenter(interactor, sessionManager);
    // A null presenter from the module raises a NullPointerException with this message rather than
    // returning null.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public RideDetailsPresenter get() {
    // Each call repeats the full resolution; this factory keeps no presenter between calls.
    return provideInstance(module, interactorProvider, sessionManagerProvider);
  }
}
