/*
 * Builds a RideCancelViewHolder through the module's provideCancelViewHolder, which receives a
 * RideCancelPresenter, a RideCancelInteractor and a TrackingManager. get() calls provideInstance,
 * which resolves the three providers and hands their values to proxyProvideCancelViewHolder.
 * Nothing is cached here, so each call resolves every provider again and calls the module method
 * again.
 */
package com.melvania.driver.features.ride.cancel;

import com.melvania.driver.features.ride.cancel.domain.RideCancelInteractor;
import com.melvania.driver.features.ride.cancel.presentation.RideCancelPresenter;
import com.melvania.driver.features.ride.cancel.presentation.RideCancelViewHolder;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideCancelModule_ProvideCancelViewHolderFactory implements Factory<RideCancelViewHolder> {
  private final RideCancelModule module;

  private final Provider<RideCancelPresenter> presenterProvider;

  private final Provider<RideCancelInteractor> interactorProvider;

  /**
   * The TrackingManager is held as a provider like the other dependencies, so it is not read until
   * a holder is built.
   */
  private final Provider<TrackingManager> trackingManagerProvider;

  public RideCancelModule_ProvideCancelViewHolderFactory(
      RideCancelModule module,
      Provider<RideCancelPresenter> presenterProvider,
      Provider<RideCancelInteractor> interactorProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public RideCancelViewHolder get() {
    return provideInstance(module, presenterProvider, interactorProvider, trackingManagerProvider);
  }

  public static RideCancelViewHolder provideInstance(
      RideCancelModule module,
      Provider<RideCancelPresenter> presenterProvider,
      Provider<RideCancelInteractor> interactorProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Values are fetched in argument order: presenter, interactor, tracking manager. A provider
    // that throws stops the build before the module method runs.
    return proxyProvideCancelViewHolder(module, presenterProvider.get(), interactorProvider.get(), trackingManagerProvider.get());
  }

  public static RideCancelModule_ProvideCancelViewHolderFactory create(
      RideCancelModule module,
      Provider<RideCancelPresenter> presenterProvider,
      Provider<RideCancelInteractor> interactorProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new RideCancelModule_ProvideCancelViewHolderFactory(module, presenterProvider, interactorProvider, trackingManagerProvider);
  }

  public static RideCancelViewHolder proxyProvideCancelViewHolder(RideCancelModule instance, RideCancelPresenter presenter, RideCancelInteractor interactor, TrackingManager trackingManager) {
    // A null from provideCancelViewHolder is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCancelViewHolder(presenter, interactor, trackingManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
