/*
 * Assembles the OfferInteractor from six collaborators (DriverStateManager, OfferRepository,
 * IdleStateRepository, PositionInteractor, TrackingManager and DialogManager) by handing them to
 * OfferModule.provideInteractor. The six providers are held as fields. get() passes them to
 * provideInstance, which calls each provider's get() once, in parameter order.
 * proxyProvideInteractor then forwards the resulting objects to the module and throws if it
 * returns null. The factory holds no instance between calls, so repeated get() calls produce
 * whatever the providers and module return each time.
 */
package com.melvania.driver.features.offer;

import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.notifications.DialogManager;
import com.melvania.driver.features.offer.data.OfferRepository;
import com.melvania.driver.features.offer.domain.OfferInteractor;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.position.PositionInteractor;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideInteractorFactory implements Factory<OfferInteractor> {
  private final OfferModule module;

  /**
   * The six provider fields mirror the parameters of OfferModule.provideInteractor in the same
   * order through constructor, create, provideInstance and proxyProvideInteractor. Because every
   * type differs, a misordered argument fails to compile rather than silently swapping
   * dependencies.
   */
  private final Provider<DriverStateManager> driverStateManagerProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<IdleStateRepository> idleStateRepositoryProvider;

  private final Provider<PositionInteractor> positionInteractorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  /**
   * Only stores the references; no provider is called until get().
   */
  public OfferModule_ProvideInteractorFactory(
      OfferModule module,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<IdleStateRepository> idleStateRepositoryProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.module = module;
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.idleStateRepositoryProvider = idleStateRepositoryProvider;
    this.positionInteractorProvider = positionInteractorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public OfferInteractor get() {
    // Passes the stored providers, not their values, so resolution happens inside provideInstance
    // on each call.
    return provideInstance(module,
        driverStateManagerProvider,
        offerRepositoryProvider,
        idleStateRepositoryProvider,
        positionInteractorProvider,
        trackingManagerProvider,
        dialogManagerProvider);
  }

  /**
   * Returns a new factory on every call; factories built from the same arguments share the
   * providers but no result.
   */
  public static OfferModule_ProvideInteractorFactory create(
      OfferModule module,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<IdleStateRepository> idleStateRepositoryProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new OfferModule_ProvideInteractorFactory(
        module,
        driverStateManagerProvider,
        offerRepositoryProvider,
        idleStateRepositoryProvider,
        positionInteractorProvider,
        trackingManagerProvider,
        dialogManagerProvider);
  }

  public static OfferInteractor provideInstance(
      OfferModule module,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<IdleStateRepository> idleStateRepositoryProvider,
      Provider<PositionInteractor> positionInteractorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<DialogManager> dialogManagerProvider) {
    // Java evaluates these get() calls left to right, so DriverStateManager is resolved first and
    // DialogManager last. If, say, the third provider throws, the last three are never asked and
    // provideInteractor is not reached.
    return proxyProvideInteractor(module,
        driverStateManagerProvider.get(),
        offerRepositoryProvider.get(),
        idleStateRepositoryProvider.get(),
        positionInteractorProvider.get(),
        trackingManagerProvider.get(),
        dialogManagerProvider.get());
  }

  public static OfferInteractor proxyProvideInteractor(OfferModule instance,
      DriverStateManager driverStateManager, OfferRepository offerRepository,
      IdleStateRepository idleStateRepository, PositionInteractor positionInteractor,
      TrackingManager trackingManager, DialogManager dialogManager) {
    // Wraps the module's result so that a null interactor becomes a NullPointerException carrying
    // this message. Otherwise the null would reach consumers such as OfferPresenter_Factory, which
    // takes a Provider of OfferInteractor.
    return Preconditions.checkNotNull(
        instance.provideInteractor(driverStateManager,
                offerRepository,
                idleStateRepository,
                positionInteractor,
                trackingManager,
                dialogManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
