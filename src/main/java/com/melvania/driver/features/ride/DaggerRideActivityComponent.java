/*
 * Builds the object graph for the ride screen. A root component takes a RideActivityModule and a
 * RideActivityParentDependencies, and wraps each parent getter in a Provider that checks for null.
 * A tree of nested components hangs below it: home leads to ride, summary and offer; ride leads to
 * details, cancel and search address; details leads to order form and price details. Each nested
 * component is an inner class, so it reads the providers of every enclosing component directly.
 * Calls must run in this order: builder(), set both inputs, build(), then inject(RideActivity),
 * which gives the activity a home builder that it must give a HomeModule and build. No object is
 * constructed until some provider's get() is first called.
 */
package com.melvania.driver.features.ride;

import android.content.Context;
import android.view.ViewGroup;

import com.jakewharton.rxrelay2.PublishRelay;
import com.melvania.driver.core.manager.SoundManager;
import com.melvania.driver.core.provider.context.DevicePreferencesManager;
import com.melvania.driver.core.provider.context.UserPreferencesManager;
import com.melvania.driver.features.address.SearchAddressComponent;
import com.melvania.driver.features.address.SearchAddressCoordinator;
import com.melvania.driver.features.address.SearchAddressModule;
import com.melvania.driver.features.address.SearchAddressModule_AddressRepositoryFactory;
import com.melvania.driver.features.address.SearchAddressModule_ProvideCoordinatorFactory;
import com.melvania.driver.features.address.SearchAddressModule_ProvideSearchAddressInputsFactory;
import com.melvania.driver.features.address.SearchAddressModule_ProvideSearchAddressInteractorFactory;
import com.melvania.driver.features.address.SearchAddressModule_ProvideSearchAddressOutputsFactory;
import com.melvania.driver.features.address.SearchAddressModule_ProvideSearchAddressPresenterFactory;
import com.melvania.driver.features.address.SearchAddressModule_ViewHolderFactory;
import com.melvania.driver.features.address.data.AddressRepository;
import com.melvania.driver.features.address.domain.SearchAddressInteractor;
import com.melvania.driver.features.address.presentation.SearchAddressInputs;
import com.melvania.driver.features.address.presentation.SearchAddressOutputs;
import com.melvania.driver.features.address.presentation.SearchAddressPresenter;
import com.melvania.driver.features.address.presentation.SearchAddressViewHolder;
import com.melvania.driver.features.auth.SessionManager;
import com.melvania.driver.features.availability.IdleStateRepositoryModule;
import com.melvania.driver.features.availability.IdleStateRepositoryModule_ProvideAvailableRepositoryFactory;
import com.melvania.driver.features.notifications.DialogManager;
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository;
import com.melvania.driver.features.offer.OfferComponent;
import com.melvania.driver.features.offer.OfferCoordinator;
import com.melvania.driver.features.offer.OfferModule;
import com.melvania.driver.features.offer.OfferModule_AppConfigurationFactory;
import com.melvania.driver.features.offer.OfferModule_OfferRepositoryFactory;
import com.melvania.driver.features.offer.OfferModule_ParentView$mobile_prodReleaseFactory;
import com.melvania.driver.features.offer.OfferModule_ProvideCoordinatorFactory;
import com.melvania.driver.features.offer.OfferModule_ProvideInFactory;
import com.melvania.driver.features.offer.OfferModule_ProvideInteractorFactory;
import com.melvania.driver.features.offer.OfferModule_ProvideOutFactory;
import com.melvania.driver.features.offer.domain.OfferInteractor;
import com.melvania.driver.features.offer.presentation.In;
import com.melvania.driver.features.offer.presentation.OfferPresenter;
import com.melvania.driver.features.offer.presentation.OfferPresenter_Factory;
import com.melvania.driver.features.offer.presentation.OfferViewHolder;
import com.melvania.driver.features.offer.presentation.OfferViewHolder_Factory;
import com.melvania.driver.features.offer.presentation.Out;
import com.melvania.driver.features.ride.cancel.RideCancelComponent;
import com.melvania.driver.features.ride.cancel.RideCancelCoordinator;
import com.melvania.driver.features.ride.cancel.RideCancelModule;
import com.melvania.driver.features.ride.cancel.RideCancelModule_ProvideCancelConfirmationViewHolderFactory;
import com.melvania.driver.features.ride.cancel.RideCancelModule_ProvideCancelViewHolderFactory;
import com.melvania.driver.features.ride.cancel.RideCancelModule_ProvideConfirmationPresenterFactory;
import com.melvania.driver.features.ride.cancel.RideCancelModule_ProvideCoordinatorFactory;
import com.melvania.driver.features.ride.cancel.RideCancelModule_ProvideInteractorFactory;
import com.melvania.driver.features.ride.cancel.RideCancelModule_ProvidePresenterFactory;
import com.melvania.driver.features.ride.cancel.domain.RideCancelInteractor;
import com.melvania.driver.features.ride.cancel.presentation.RideCancelConfirmationPresenter;
import com.melvania.driver.features.ride.cancel.presentation.RideCancelConfirmationViewHolder;
import com.melvania.driver.features.ride.cancel.presentation.RideCancelPresenter;
import com.melvania.driver.features.ride.cancel.presentation.RideCancelViewHolder;
import com.melvania.driver.features.ride.detail.RideDetailsComponent;
import com.melvania.driver.features.ride.detail.RideDetailsCoordinator;
import com.melvania.driver.features.ride.detail.RideDetailsModule;
import com.melvania.driver.features.ride.detail.RideDetailsModule_RideDetailsCoordinatorFactory;
import com.melvania.driver.features.ride.detail.RideDetailsModule_RideDetailsInteractorFactory;
import com.melvania.driver.features.ride.detail.RideDetailsModule_RideDetailsPresenterFactory;
import com.melvania.driver.features.ride.detail.RideDetailsModule_RideDetailsViewHolderFactory;
import com.melvania.driver.features.ride.detail.domain.RideDetailsInteractor;
import com.melvania.driver.features.ride.detail.presentation.RideDetailsPresenter;
import com.melvania.driver.features.ride.detail.presentation.RideDetailsViewHolder;
import com.melvania.driver.features.ride.home.HomeComponent;
import com.melvania.driver.features.ride.home.HomeCoordinator;
import com.melvania.driver.features.ride.home.HomeModule;
import com.melvania.driver.features.ride.home.HomeModule_ProvideActionsManagerFactory;
import com.melvania.driver.features.ride.home.HomeModule_ProvideCoordinatorFactory;
import com.melvania.driver.features.ride.home.HomeModule_ProvideHomeInteractorFactory;
import com.melvania.driver.features.ride.home.HomeModule_ProvideHomePresenterFactory;
import com.melvania.driver.features.ride.home.HomeModule_ProvideMapEventsManagerFactory;
import com.melvania.driver.features.ride.home.HomeModule_ProvideRideRespostoryFactory;
import com.melvania.driver.features.ride.home.HomeModule_ProvideViewHolderFactory;
import com.melvania.driver.features.ride.home.MapManager;
import com.melvania.driver.features.ride.home.domain.HomeInteractor;
import com.melvania.driver.features.ride.home.presentation.HomePresenter;
import com.melvania.driver.features.ride.home.presentation.HomeViewHolder;
import com.melvania.driver.features.ride.orderform.OrderFormComponent;
import com.melvania.driver.features.ride.orderform.OrderFormCoordinator;
import com.melvania.driver.features.ride.orderform.OrderFormModule;
import com.melvania.driver.features.ride.orderform.OrderFormModule_OrderFormCoordinatorFactory;
import com.melvania.driver.features.ride.orderform.OrderFormModule_OrderFormInteractorFactory;
import com.melvania.driver.features.ride.orderform.OrderFormModule_OrderFormPresenterFactory;
import com.melvania.driver.features.ride.orderform.OrderFormModule_OrderFormRepositoryFactory;
import com.melvania.driver.features.ride.orderform.OrderFormModule_OrderFormViewHolderFactory;
import com.melvania.driver.features.ride.orderform.data.OrderFormRepository;
import com.melvania.driver.features.ride.orderform.domain.OrderFormInteractor;
import com.melvania.driver.features.ride.orderform.presentation.OrderFormPresenter;
import com.melvania.driver.features.ride.orderform.presentation.OrderFormViewHolder;
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsComponent;
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsCoordinator;
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsModule;
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsModule_RidePriceDetailsCoordinatorFactory;
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsModule_RidePriceDetailsInteractorFactory;
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsModule_RidePriceDetailsPresenterFactory;
import com.melvania.driver.features.ride.pricedetail.RidePriceDetailsModule_RidePriceDetailsViewHolderFactory;
import com.melvania.driver.features.ride.pricedetail.domain.RidePriceDetailsInteractor;
import com.melvania.driver.features.ride.pricedetail.presentation.RidePriceDetailsPresenter;
import com.melvania.driver.features.ride.pricedetail.presentation.RidePriceDetailsViewHolder;
import com.melvania.driver.features.ride.ride.RideComponent;
import com.melvania.driver.features.ride.ride.RideCoordinator;
import com.melvania.driver.features.ride.ride.RideModule;
import com.melvania.driver.features.ride.ride.RideModule_ProvideCoordinatorFactory;
import com.melvania.driver.features.ride.ride.RideModule_ProvideRideInFactory;
import com.melvania.driver.features.ride.ride.RideModule_ProvideRideInteractorFactory;
import com.melvania.driver.features.ride.ride.RideModule_ProvideRideOutFactory;
import com.melvania.driver.features.ride.ride.RideModule_ProvideRidePresenterFactory;
import com.melvania.driver.features.ride.ride.RideModule_ViewHolderFactory;
import com.melvania.driver.features.ride.ride.data.RideRepository;
import com.melvania.driver.features.ride.ride.domain.RideIn;
import com.melvania.driver.features.ride.ride.domain.RideInteractor;
import com.melvania.driver.features.ride.ride.domain.RideOut;
import com.melvania.driver.features.ride.ride.presentation.RidePresenter;
import com.melvania.driver.features.ride.ride.presentation.RideViewHolder;
import com.melvania.driver.features.ride.summary.SummaryComponent;
import com.melvania.driver.features.ride.summary.SummaryCoordinator;
import com.melvania.driver.features.ride.summary.SummaryModule;
import com.melvania.driver.features.ride.summary.SummaryModule_CoordinatorFactory;
import com.melvania.driver.features.ride.summary.SummaryModule_InteractorFactory;
import com.melvania.driver.features.ride.summary.SummaryModule_PresenterFactory;
import com.melvania.driver.features.ride.summary.SummaryModule_RepositoryFactory;
import com.melvania.driver.features.ride.summary.SummaryModule_ViewHolderFactory;
import com.melvania.driver.features.ride.summary.data.SummaryRepository;
import com.melvania.driver.features.ride.summary.domain.SummaryInteractor;
import com.melvania.driver.features.ride.summary.presentation.SummaryPresenter;
import com.melvania.driver.features.ride.summary.presentation.SummaryViewHolder;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.driver_state.DriverStatePoller;
import com.melvania.driver.service.position.PositionInteractor;
import com.melvania.driver.utility.LocaleProvider;
import com.melvania.driver.utility.MeasureFormatter;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root of the graph. It holds one Provider per parent dependency plus one lifecycle relay
 * provider. Every nested component below reaches these fields through
 * DaggerRideActivityComponent.this, so a single root instance serves all the homes, rides, offers
 * and other components built from it.
 */
public final class DaggerRideActivityComponent implements RideActivityComponent {
  /**
   * Each adapter field below forwards to the matching getter on the parent dependencies. The
   * adapter does not cache, so every get() calls the parent again; the DoubleCheck wrappers in the
   * consuming components are what limit how often that happens.
   */
  private com_melvania_driver_features_ride_RideActivityParentDependencies_getMeasureFormatter getMeasureFormatterProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getDialogManager getDialogManagerProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getSessionManager getSessionManagerProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getContext getContextProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getDevicePreferencesManager getDevicePreferencesManagerProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getSoundManager getSoundManagerProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getRetrofit getRetrofitProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getTrackingManager getTrackingManagerProvider;

  /**
   * This is the only root-level binding that belongs to the root itself rather than to the parent.
   * Because it is wrapped in DoubleCheck, all home view holders built under one root share one
   * PublishRelay of LifeCycle events.
   */
  private Provider<PublishRelay<LifeCycle>> provideLifeCyclePublishSubjectProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getLocaleProvider getLocaleProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getSharedPreferencesManager getSharedPreferencesManagerProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getIoScheduler getIoSchedulerProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getAcknowledgeRepository getAcknowledgeRepositoryProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getDriverStatePoller getDriverStatePollerProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getPositionInteractor getPositionInteractorProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getMainScheduler getMainSchedulerProvider;

  private com_melvania_driver_features_ride_RideActivityParentDependencies_getDriverStateManager getDriverStateManagerProvider;

  /**
   * Private, so the only way to get an instance is Builder.build(), which has already checked that
   * both inputs are present before it gets here.
   */
  private DaggerRideActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point. The returned builder must receive both rideActivityModule(...) and
   * rideActivityParentDependencies(...) before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only creates provider objects; it calls no parent getter and no module method. For this root
   * the order of the assignments does not matter, because none of these providers takes another
   * root field as an argument.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getPositionInteractorProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getPositionInteractor(builder.rideActivityParentDependencies);
    this.getMainSchedulerProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getMainScheduler(builder.rideActivityParentDependencies);
    this.getDriverStateManagerProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getDriverStateManager(builder.rideActivityParentDependencies);
    this.getDriverStatePollerProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getDriverStatePoller(builder.rideActivityParentDependencies);
    this.getAcknowledgeRepositoryProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getAcknowledgeRepository(builder.rideActivityParentDependencies);
    this.getSharedPreferencesManagerProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getSharedPreferencesManager(builder.rideActivityParentDependencies);
    this.getIoSchedulerProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getIoScheduler(builder.rideActivityParentDependencies);
    this.getLocaleProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getLocaleProvider(builder.rideActivityParentDependencies);
    // The one place the RideActivityModule is read. DoubleCheck makes the module's relay method
    // run at most once per root, on the first get(), and every later get() returns that same
    // relay.
    this.provideLifeCyclePublishSubjectProvider = DoubleCheck.provider(RideActivityModule_ProvideLifeCyclePublishSubjectFactory.create(builder.rideActivityModule));
    this.getTrackingManagerProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getTrackingManager(builder.rideActivityParentDependencies);
    this.getRetrofitProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getRetrofit(builder.rideActivityParentDependencies);
    this.getDevicePreferencesManagerProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getDevicePreferencesManager(builder.rideActivityParentDependencies);
    this.getContextProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getContext(builder.rideActivityParentDependencies);
    this.getSessionManagerProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getSessionManager(builder.rideActivityParentDependencies);
    this.getSoundManagerProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getSoundManager(builder.rideActivityParentDependencies);
    this.getDialogManagerProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getDialogManager(builder.rideActivityParentDependencies);
    this.getMeasureFormatterProvider = new com_melvania_driver_features_ride_RideActivityParentDependencies_getMeasureFormatter(builder.rideActivityParentDependencies);
  }

  /**
   * Injects only the home component builder. A new HomeComponentBuilder is created on every call,
   * so injecting the same activity twice replaces its builder, and any home component built from
   * the new one gets its own scoped objects.
   */
  private RideActivity injectRideActivity(RideActivity instance) {
    RideActivity_MembersInjector.injectHomeComponentBuilder(instance, new HomeComponentBuilder());
    return instance;
  }

  /**
   * The single injection point of the root. It delegates to injectRideActivity and passes the
   * activity through unchanged.
   */
  @Override
  public void inject(RideActivity activity) {
    injectRideActivity(activity);
  }

  /**
   * Adapter for the parent's position interactor. It is read by the home view holder, the ride
   * interactor, the search address interactor and the offer interactor.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getPositionInteractor implements Provider<PositionInteractor> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getPositionInteractor(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public PositionInteractor get() {
      // Every adapter follows this pattern. It asks the parent on each get() and turns a null
      // result into a NullPointerException at the moment of the request, not when the component is
      // built. A parent that returns null therefore fails only when some consumer first needs the
      // value.
      PositionInteractor provided = rideActivityParentDependencies.getPositionInteractor();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the parent's main-thread Scheduler. It feeds the home interactor, the ride
   * interactor, the ride presenter, the search address interactor and the summary view holder. It
   * has the same Scheduler type as the io adapter, so the two are told apart only by which field a
   * factory receives.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getMainScheduler implements Provider<Scheduler> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getMainScheduler(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public Scheduler get() {
      Scheduler provided = rideActivityParentDependencies.getMainScheduler();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the driver state manager. It is shared by the home, ride, summary and offer
   * interactors. Because the adapter does not cache, they all receive whatever instance the parent
   * returns on each call.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getDriverStateManager implements Provider<DriverStateManager> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getDriverStateManager(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public DriverStateManager get() {
      DriverStateManager provided = rideActivityParentDependencies.getDriverStateManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the driver state poller. Of the code shown, only the home interactor consumes it.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getDriverStatePoller implements Provider<DriverStatePoller> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getDriverStatePoller(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public DriverStatePoller get() {
      DriverStatePoller provided = rideActivityParentDependencies.getDriverStatePoller();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the parent's notification acknowledge repository. Only the home interactor
   * receives it here.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getAcknowledgeRepository implements Provider<NotificationAcknowledgeRepository> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getAcknowledgeRepository(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public NotificationAcknowledgeRepository get() {
      NotificationAcknowledgeRepository provided = rideActivityParentDependencies.getAcknowledgeRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * The parent getter is named getSharedPreferencesManager but returns a UserPreferencesManager,
   * and this adapter follows the getter's name. Its only consumer is the home interactor.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getSharedPreferencesManager implements Provider<UserPreferencesManager> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getSharedPreferencesManager(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public UserPreferencesManager get() {
      UserPreferencesManager provided = rideActivityParentDependencies.getSharedPreferencesManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the io Scheduler. It goes to the home interactor and the summary interactor, and
   * to every repository built from Retrofit: ride, order form, address, offer and idle-state.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getIoScheduler implements Provider<Scheduler> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getIoScheduler(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public Scheduler get() {
      Scheduler provided = rideActivityParentDependencies.getIoScheduler();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the locale provider. It is used by the home presenter and the summary view holder.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getLocaleProvider implements Provider<LocaleProvider> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getLocaleProvider(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public LocaleProvider get() {
      LocaleProvider provided = rideActivityParentDependencies.getLocaleProvider();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the tracking manager, the most widely used dependency. It reaches the ride
   * coordinator, interactor, presenter and view holder, the cancel view holder, the summary
   * coordinator, and the offer interactor, presenter and coordinator.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getTrackingManager implements Provider<TrackingManager> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getTrackingManager(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public TrackingManager get() {
      TrackingManager provided = rideActivityParentDependencies.getTrackingManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the parent's Retrofit instance. It is always paired with the io Scheduler when
   * passed to the ride, order form, address, offer and idle-state repository factories.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getRetrofit implements Provider<Retrofit> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getRetrofit(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public Retrofit get() {
      Retrofit provided = rideActivityParentDependencies.getRetrofit();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for device preferences. Only the ride interactor consumes it.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getDevicePreferencesManager implements Provider<DevicePreferencesManager> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getDevicePreferencesManager(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public DevicePreferencesManager get() {
      DevicePreferencesManager provided = rideActivityParentDependencies.getDevicePreferencesManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the Android Context. Only the ride presenter receives it.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getContext implements Provider<Context> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getContext(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public Context get() {
      Context provided = rideActivityParentDependencies.getContext();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the session manager. It feeds the ride details presenter, the cancel interactor
   * and the offer app-configuration factory.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getSessionManager implements Provider<SessionManager> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getSessionManager(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public SessionManager get() {
      SessionManager provided = rideActivityParentDependencies.getSessionManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the sound manager. Its only consumer is the offer view holder.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getSoundManager implements Provider<SoundManager> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getSoundManager(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public SoundManager get() {
      SoundManager provided = rideActivityParentDependencies.getSoundManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the dialog manager. It is passed only to the offer interactor.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getDialogManager implements Provider<DialogManager> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getDialogManager(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public DialogManager get() {
      DialogManager provided = rideActivityParentDependencies.getDialogManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Adapter for the measure formatter. It is passed only to the offer presenter.
   */
  private static class com_melvania_driver_features_ride_RideActivityParentDependencies_getMeasureFormatter implements Provider<MeasureFormatter> {
    private final RideActivityParentDependencies rideActivityParentDependencies;

    com_melvania_driver_features_ride_RideActivityParentDependencies_getMeasureFormatter(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = rideActivityParentDependencies;
    }

    @Override
    public MeasureFormatter get() {
      MeasureFormatter provided = rideActivityParentDependencies.getMeasureFormatter();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Collects the two required inputs. Setting either one a second time overwrites the first value,
   * and build() can be called more than once, each call producing a separate root that shares the
   * same module and parent objects.
   */
  public static final class Builder {
    /**
     * Source for all sixteen adapter providers. Every adapter keeps a reference to this same
     * object.
     */
    private RideActivityParentDependencies rideActivityParentDependencies;

    /**
     * Read only once, for the lifecycle relay factory.
     */
    private RideActivityModule rideActivityModule;

    private Builder() {
    }

    /**
     * Validates the module first, then the parent. For example, calling
     * builder().rideActivityParentDependencies(d).build() throws an IllegalStateException whose
     * message is RideActivityModule's canonical name followed by " must be set". If both inputs
     * are missing, the message names the module, not the parent.
     */
    public RideActivityComponent build() {
      if (rideActivityModule == null) {
        throw new IllegalStateException(RideActivityModule.class.getCanonicalName() + " must be set");
      }
      if (rideActivityParentDependencies == null) {
        throw new IllegalStateException(RideActivityParentDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerRideActivityComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException at once for a null argument, so a
     * null never reaches the check in build().
     */
    public Builder rideActivityModule(RideActivityModule rideActivityModule) {
      this.rideActivityModule = Preconditions.checkNotNull(rideActivityModule);
      return this;
    }

    /**
     * Same immediate null rejection as the module setter. It returns this so the two setters can
     * be chained in either order.
     */
    public Builder rideActivityParentDependencies(RideActivityParentDependencies rideActivityParentDependencies) {
      this.rideActivityParentDependencies = Preconditions.checkNotNull(rideActivityParentDependencies);
      return this;
    }
  }

  /**
   * Handed to RideActivity by injection. Inner, not static, so the home component it builds can
   * read the root's providers.
   */
  private final class HomeComponentBuilder implements HomeComponent.Builder {
    private HomeModule homeModule;

    /**
     * Only the HomeModule is required. Everything else comes from the root, so a missing module is
     * the only way build() can fail.
     */
    @Override
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      return new HomeComponentImpl(this);
    }

    /**
     * Rejects null at once and returns the builder for chaining. A second call replaces the
     * module, and only the last one set is used.
     */
    @Override
    public HomeComponentBuilder setModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }
  }

  /**
   * Home-level scope. The objects bound here, above all the ride repository and the two MapManager
   * views of the home view holder, are shared by every ride, summary and offer component built
   * under this home instance.
   */
  private final class HomeComponentImpl implements HomeComponent {
    /**
     * Lets the home coordinator reach back to this component. The same provider pattern recurs in
     * every nested component that has a coordinator.
     */
    private Provider<HomeComponent> homeComponentProvider;

    /**
     * Each get() on this and the two builder providers that follow returns a fresh, empty builder.
     * So each child built through them gets its own scoped objects while sharing the home ones.
     */
    private Provider<RideComponent.Builder> rideComponentBuilderProvider;

    private Provider<SummaryComponent.Builder> summaryComponentBuilderProvider;

    private Provider<OfferComponent.Builder> offerComponentBuilderProvider;

    private Provider<HomeCoordinator> provideCoordinatorProvider;

    private Provider<HomeInteractor> provideHomeInteractorProvider;

    private Provider<HomePresenter> provideHomePresenterProvider;

    private Provider<HomeViewHolder> provideViewHolderProvider;

    /**
     * The name is kept as the HomeModule method spells it. This one repository instance is handed
     * to every ride interactor and cancel interactor under this home.
     */
    private Provider<RideRepository> provideRideRespostoryProvider;

    /**
     * Both MapManager bindings are derived from the home view holder. Asking for either one
     * therefore forces the home view holder, and its presenter and interactor, to be created
     * first.
     */
    private Provider<MapManager.Actions> provideActionsManagerProvider;

    private Provider<MapManager.Events> provideMapEventsManagerProvider;

    private HomeComponentImpl(HomeComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Order matters here, because each factory receives the provider fields assigned above it. For
     * example, moving the interactor line above the coordinator line would pass a still-null
     * provideCoordinatorProvider into the interactor factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HomeComponentBuilder builder) {

      // Wraps this component before it is fully initialised. That works because the coordinator
      // only receives the provider, and nothing calls get() on it until initialize has finished.
      this.homeComponentProvider = InstanceFactory.create((HomeComponent) this);
      // An anonymous Provider rather than a field holding one builder. Each request for
      // RideComponent.Builder therefore gets a new RideComponentBuilder with no module set.
      this.rideComponentBuilderProvider = new Provider<RideComponent.Builder>() {
        @Override
        public RideComponent.Builder get() {
          return new RideComponentBuilder();
        }
      };

      this.summaryComponentBuilderProvider = new Provider<SummaryComponent.Builder>() {
        @Override
        public SummaryComponent.Builder get() {
          return new SummaryComponentBuilder();
        }
      };

      this.offerComponentBuilderProvider = new Provider<OfferComponent.Builder>() {
        @Override
        public OfferComponent.Builder get() {
          return new OfferComponentBuilder();
        }
      };

      // The coordinator receives this component and the three child-builder providers. It is
      // wrapped in DoubleCheck, so coordinator() and the home interactor share one instance per
      // home component.
      this.provideCoordinatorProvider = DoubleCheck.provider(HomeModule_ProvideCoordinatorFactory.create(builder.homeModule, homeComponentProvider, rideComponentBuilderProvider, summaryComponentBuilderProvider, offerComponentBuilderProvider));
      // The home interactor depends on the coordinator and on seven root dependencies. The first
      // get() here creates the coordinator too, if it does not exist yet.
      this.provideHomeInteractorProvider = DoubleCheck.provider(HomeModule_ProvideHomeInteractorFactory.create(builder.homeModule, provideCoordinatorProvider, DaggerRideActivityComponent.this.getMainSchedulerProvider, DaggerRideActivityComponent.this.getDriverStateManagerProvider, DaggerRideActivityComponent.this.getDriverStatePollerProvider, DaggerRideActivityComponent.this.getAcknowledgeRepositoryProvider, DaggerRideActivityComponent.this.getSharedPreferencesManagerProvider, DaggerRideActivityComponent.this.getIoSchedulerProvider));
      // The presenter is built on the scoped interactor and the locale provider, so the presenter
      // and the view holder see the same interactor instance.
      this.provideHomePresenterProvider = DoubleCheck.provider(HomeModule_ProvideHomePresenterFactory.create(builder.homeModule, provideHomeInteractorProvider, DaggerRideActivityComponent.this.getLocaleProvider));
      // The view holder pulls together the position interactor, the presenter, the interactor and
      // the root's lifecycle relay. Because it is scoped, both MapManager bindings below wrap the
      // same view holder.
      this.provideViewHolderProvider = DoubleCheck.provider(HomeModule_ProvideViewHolderFactory.create(builder.homeModule, DaggerRideActivityComponent.this.getPositionInteractorProvider, provideHomePresenterProvider, provideHomeInteractorProvider, DaggerRideActivityComponent.this.provideLifeCyclePublishSubjectProvider));
      // Scoped per home, not per ride. Two ride components built in turn under one home therefore
      // share this repository, while a second home component would get its own.
      this.provideRideRespostoryProvider = DoubleCheck.provider(HomeModule_ProvideRideRespostoryFactory.create(builder.homeModule, DaggerRideActivityComponent.this.getRetrofitProvider, DaggerRideActivityComponent.this.getIoSchedulerProvider));
      // The ride presenter and the offer presenter both receive this Actions provider. They share
      // one Actions object per home component.
      this.provideActionsManagerProvider = DoubleCheck.provider(HomeModule_ProvideActionsManagerFactory.create(builder.homeModule, provideViewHolderProvider));
      // Consumed only by the ride view holder in this graph.
      this.provideMapEventsManagerProvider = DoubleCheck.provider(HomeModule_ProvideMapEventsManagerFactory.create(builder.homeModule, provideViewHolderProvider));
    }

    /**
     * Returns the scoped coordinator, creating it and its builder providers on the first call.
     */
    @Override
    public HomeCoordinator coordinator() {
      return provideCoordinatorProvider.get();
    }

    /**
     * Triggers creation of the whole home chain on the first call: interactor, coordinator,
     * presenter, then view holder.
     */
    @Override
    public HomeViewHolder homeViewHolder() {
      return provideViewHolderProvider.get();
    }

    /**
     * Returns the same instance the presenter and view holder were given, because the provider is
     * DoubleCheck-scoped.
     */
    @Override
    public HomeInteractor interactor() {
      return provideHomeInteractorProvider.get();
    }

    /**
     * Given out by the home's rideComponentBuilderProvider. The RideModule is its only input, so
     * build() fails only when setModule was never called.
     */
    private final class RideComponentBuilder implements RideComponent.Builder {
      private RideModule rideModule;

      @Override
      public RideComponent build() {
        if (rideModule == null) {
          throw new IllegalStateException(RideModule.class.getCanonicalName() + " must be set");
        }
        return new RideComponentImpl(this);
      }

      @Override
      public RideComponentBuilder setModule(RideModule rideModule) {
        this.rideModule = Preconditions.checkNotNull(rideModule);
        return this;
      }
    }

    /**
     * Ride scope, nested in home scope. Its factories read home-level fields through
     * HomeComponentImpl.this and root fields through DaggerRideActivityComponent.this. Two ride
     * components under one home share the ride repository and the MapManager objects but not their
     * coordinators, interactors or view holders.
     */
    private final class RideComponentImpl implements RideComponent {
      private Provider<RideDetailsComponent.Builder> rideDetailsComponentBuilderProvider;

      private Provider<RideCancelComponent.Builder> rideCancelComponentBuilderProvider;

      private Provider<RideComponent> rideComponentProvider;

      private Provider<SearchAddressComponent.Builder> searchAddressComponentBuilderProvider;

      private Provider<RideCoordinator> provideCoordinatorProvider;

      private Provider<RideInteractor> provideRideInteractorProvider;

      private Provider<RidePresenter> provideRidePresenterProvider;

      private Provider<RideIn> provideRideInProvider;

      private Provider<RideOut> provideRideOutProvider;

      private Provider<RideViewHolder> viewHolderProvider;

      private RideComponentImpl(RideComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The three builder providers and the self provider are assigned first, because the
       * coordinator factory needs all four.
       */
      private void initialize(final RideComponentBuilder builder) {

        // Each get() returns a new RideDetailsComponentBuilder, so every details screen opened
        // from one ride gets its own details graph.
        this.rideDetailsComponentBuilderProvider = new Provider<RideDetailsComponent.Builder>() {
          @Override
          public RideDetailsComponent.Builder get() {
            return new RideDetailsComponentBuilder();
          }
        };

        this.rideCancelComponentBuilderProvider = new Provider<RideCancelComponent.Builder>() {
          @Override
          public RideCancelComponent.Builder get() {
            return new RideCancelComponentBuilder();
          }
        };

        // Lets the ride coordinator reach this component. The same deferred-use reasoning as in
        // the home component applies.
        this.rideComponentProvider = InstanceFactory.create((RideComponent) this);

        this.searchAddressComponentBuilderProvider = new Provider<SearchAddressComponent.Builder>() {
          @Override
          public SearchAddressComponent.Builder get() {
            return new SearchAddressComponentBuilder();
          }
        };

        // The coordinator takes tracking, the details, cancel and search-address builder
        // providers, and this component itself. Its scope is per ride component.
        this.provideCoordinatorProvider = DoubleCheck.provider(RideModule_ProvideCoordinatorFactory.create(builder.rideModule, DaggerRideActivityComponent.this.getTrackingManagerProvider, rideDetailsComponentBuilderProvider, rideCancelComponentBuilderProvider, rideComponentProvider, searchAddressComponentBuilderProvider));
        // The ride interactor mixes root dependencies with the home-scoped ride repository and
        // this ride's coordinator. Creating it creates the coordinator as well.
        this.provideRideInteractorProvider = DoubleCheck.provider(RideModule_ProvideRideInteractorFactory.create(builder.rideModule, DaggerRideActivityComponent.this.getMainSchedulerProvider, DaggerRideActivityComponent.this.getDriverStateManagerProvider, HomeComponentImpl.this.provideRideRespostoryProvider, provideCoordinatorProvider, DaggerRideActivityComponent.this.getPositionInteractorProvider, DaggerRideActivityComponent.this.getTrackingManagerProvider, DaggerRideActivityComponent.this.getDevicePreferencesManagerProvider));
        // The presenter receives the home-level MapManager.Actions, so it shares that object with
        // any offer presenter under the same home.
        this.provideRidePresenterProvider = DoubleCheck.provider(RideModule_ProvideRidePresenterFactory.create(builder.rideModule, provideRideInteractorProvider, HomeComponentImpl.this.provideActionsManagerProvider, DaggerRideActivityComponent.this.getMainSchedulerProvider, DaggerRideActivityComponent.this.getContextProvider, DaggerRideActivityComponent.this.getTrackingManagerProvider));
        // RideIn is derived from the interactor and RideOut below from the presenter. Both are
        // scoped, so the view holder receives single instances tied to this ride's interactor and
        // presenter.
        this.provideRideInProvider = DoubleCheck.provider(RideModule_ProvideRideInFactory.create(builder.rideModule, provideRideInteractorProvider));
        this.provideRideOutProvider = DoubleCheck.provider(RideModule_ProvideRideOutFactory.create(builder.rideModule, provideRidePresenterProvider));
        // The view holder combines the presenter, RideIn, RideOut, the home's MapManager.Events
        // and tracking. Requesting it builds the whole ride chain except the builders.
        this.viewHolderProvider = DoubleCheck.provider(RideModule_ViewHolderFactory.create(builder.rideModule, provideRidePresenterProvider, provideRideInProvider, provideRideOutProvider, HomeComponentImpl.this.provideMapEventsManagerProvider, DaggerRideActivityComponent.this.getTrackingManagerProvider));
      }

      /**
       * Returns the per-ride coordinator, the same one the interactor was constructed with.
       */
      @Override
      public RideCoordinator getCoordinator() {
        return provideCoordinatorProvider.get();
      }

      /**
       * Returns the scoped interactor, the same instance behind RideIn.
       */
      @Override
      public RideInteractor getInteractor() {
        return provideRideInteractorProvider.get();
      }

      /**
       * Returns the scoped view holder, the same instance on every call to this ride component.
       */
      @Override
      public RideViewHolder getViewHolder() {
        return viewHolderProvider.get();
      }

      /**
       * Requires a RideDetailsModule. Apart from that, the details graph depends on the root only
       * through the session manager.
       */
      private final class RideDetailsComponentBuilder implements RideDetailsComponent.Builder {
        private RideDetailsModule rideDetailsModule;

        @Override
        public RideDetailsComponent build() {
          if (rideDetailsModule == null) {
            throw new IllegalStateException(RideDetailsModule.class.getCanonicalName() + " must be set");
          }
          return new RideDetailsComponentImpl(this);
        }

        @Override
        public RideDetailsComponentBuilder setModule(RideDetailsModule rideDetailsModule) {
          this.rideDetailsModule = Preconditions.checkNotNull(rideDetailsModule);
          return this;
        }
      }

      /**
       * Details scope, nested under a ride. It offers builder providers for the order form and
       * price details components. Each of those builders is fresh on every request, like the other
       * builder providers here.
       */
      private final class RideDetailsComponentImpl implements RideDetailsComponent {
        private Provider<OrderFormComponent.Builder> orderFormComponentBuilderProvider;

        private Provider<RidePriceDetailsComponent.Builder> ridePriceDetailsComponentBuilderProvider;

        private Provider<RideDetailsComponent> rideDetailsComponentProvider;

        private Provider<RideDetailsCoordinator> rideDetailsCoordinatorProvider;

        private Provider<RideDetailsInteractor> rideDetailsInteractorProvider;

        private Provider<RideDetailsPresenter> rideDetailsPresenterProvider;

        private Provider<RideDetailsViewHolder> rideDetailsViewHolderProvider;

        private RideDetailsComponentImpl(RideDetailsComponentBuilder builder) {
          initialize(builder);
        }

        /**
         * The self provider and both builder providers must exist before the coordinator factory
         * receives them. The lines after that follow the chain coordinator, interactor, presenter,
         * view holder.
         */
        private void initialize(final RideDetailsComponentBuilder builder) {

          // Wrapping this before the builder providers is fine, because nothing is read until
          // after initialize.
          this.rideDetailsComponentProvider = InstanceFactory.create((RideDetailsComponent) this);

          this.orderFormComponentBuilderProvider = new Provider<OrderFormComponent.Builder>() {
            @Override
            public OrderFormComponent.Builder get() {
              return new OrderFormComponentBuilder();
            }
          };

          this.ridePriceDetailsComponentBuilderProvider = new Provider<RidePriceDetailsComponent.Builder>() {
            @Override
            public RidePriceDetailsComponent.Builder get() {
              return new RidePriceDetailsComponentBuilder();
            }
          };

          // The coordinator gets this component plus the order form and price details builder
          // providers, which lets it open those child components.
          this.rideDetailsCoordinatorProvider = DoubleCheck.provider(RideDetailsModule_RideDetailsCoordinatorFactory.create(builder.rideDetailsModule, rideDetailsComponentProvider, orderFormComponentBuilderProvider, ridePriceDetailsComponentBuilderProvider));
          // The interactor depends only on the coordinator. Creating it creates the coordinator.
          this.rideDetailsInteractorProvider = DoubleCheck.provider(RideDetailsModule_RideDetailsInteractorFactory.create(builder.rideDetailsModule, rideDetailsCoordinatorProvider));
          // The presenter's one outside dependency is the root session manager.
          this.rideDetailsPresenterProvider = DoubleCheck.provider(RideDetailsModule_RideDetailsPresenterFactory.create(builder.rideDetailsModule, rideDetailsInteractorProvider, DaggerRideActivityComponent.this.getSessionManagerProvider));
          // The view holder receives the same scoped presenter and interactor that getInteractor()
          // returns.
          this.rideDetailsViewHolderProvider = DoubleCheck.provider(RideDetailsModule_RideDetailsViewHolderFactory.create(builder.rideDetailsModule, rideDetailsPresenterProvider, rideDetailsInteractorProvider));
        }

        @Override
        public RideDetailsCoordinator getCoordinator() {
          return rideDetailsCoordinatorProvider.get();
        }

        @Override
        public RideDetailsInteractor getInteractor() {
          return rideDetailsInteractorProvider.get();
        }

        @Override
        public RideDetailsViewHolder getViewHolder() {
          return rideDetailsViewHolderProvider.get();
        }

        /**
         * Requires an OrderFormModule. It is created fresh by the details component's
         * orderFormComponentBuilderProvider.
         */
        private final class OrderFormComponentBuilder implements OrderFormComponent.Builder {
          private OrderFormModule orderFormModule;

          @Override
          public OrderFormComponent build() {
            if (orderFormModule == null) {
              throw new IllegalStateException(OrderFormModule.class.getCanonicalName() + " must be set");
            }
            return new OrderFormComponentImpl(this);
          }

          @Override
          public OrderFormComponentBuilder setModule(OrderFormModule orderFormModule) {
            this.orderFormModule = Preconditions.checkNotNull(orderFormModule);
            return this;
          }
        }

        /**
         * The innermost order form scope. Its repository is built from the root Retrofit and io
         * Scheduler, and all of its objects are scoped to this one instance.
         */
        private final class OrderFormComponentImpl implements OrderFormComponent {
          private Provider<OrderFormComponent> orderFormComponentProvider;

          private Provider<OrderFormCoordinator> orderFormCoordinatorProvider;

          private Provider<OrderFormInteractor> orderFormInteractorProvider;

          private Provider<OrderFormPresenter> orderFormPresenterProvider;

          private Provider<OrderFormRepository> orderFormRepositoryProvider;

          private Provider<OrderFormViewHolder> orderFormViewHolderProvider;

          private OrderFormComponentImpl(OrderFormComponentBuilder builder) {
            initialize(builder);
          }

          /**
           * Here the repository, interactor, presenter and view holder come first and the
           * coordinator last. Only the coordinator needs the self provider, so the self provider
           * can be assigned late.
           */
          private void initialize(final OrderFormComponentBuilder builder) {

            // Each order form component builds its own repository on the first request. Two forms
            // opened in turn therefore do not share repository state.
            this.orderFormRepositoryProvider = DoubleCheck.provider(OrderFormModule_OrderFormRepositoryFactory.create(builder.orderFormModule, DaggerRideActivityComponent.this.getRetrofitProvider, DaggerRideActivityComponent.this.getIoSchedulerProvider));
            this.orderFormInteractorProvider = DoubleCheck.provider(OrderFormModule_OrderFormInteractorFactory.create(builder.orderFormModule, orderFormRepositoryProvider));
            this.orderFormPresenterProvider = DoubleCheck.provider(OrderFormModule_OrderFormPresenterFactory.create(builder.orderFormModule, orderFormInteractorProvider));
            this.orderFormViewHolderProvider = DoubleCheck.provider(OrderFormModule_OrderFormViewHolderFactory.create(builder.orderFormModule, orderFormInteractorProvider, orderFormPresenterProvider));
            // It must be assigned before the next line, which passes it to the coordinator
            // factory.
            this.orderFormComponentProvider = InstanceFactory.create((OrderFormComponent) this);
            // The coordinator receives only this component, not the interactor or view holder
            // directly.
            this.orderFormCoordinatorProvider = DoubleCheck.provider(OrderFormModule_OrderFormCoordinatorFactory.create(builder.orderFormModule, orderFormComponentProvider));
          }

          @Override
          public OrderFormCoordinator getCoordinator() {
            return orderFormCoordinatorProvider.get();
          }

          @Override
          public OrderFormInteractor getInteractor() {
            return orderFormInteractorProvider.get();
          }

          @Override
          public OrderFormViewHolder getViewHolder() {
            return orderFormViewHolderProvider.get();
          }
        }

        /**
         * Requires a RidePriceDetailsModule. Each call to the details component's builder provider
         * gives a new one.
         */
        private final class RidePriceDetailsComponentBuilder implements RidePriceDetailsComponent.Builder {
          private RidePriceDetailsModule ridePriceDetailsModule;

          @Override
          public RidePriceDetailsComponent build() {
            if (ridePriceDetailsModule == null) {
              throw new IllegalStateException(RidePriceDetailsModule.class.getCanonicalName() + " must be set");
            }
            return new RidePriceDetailsComponentImpl(this);
          }

          @Override
          public RidePriceDetailsComponentBuilder setModule(RidePriceDetailsModule ridePriceDetailsModule) {
            this.ridePriceDetailsModule = Preconditions.checkNotNull(ridePriceDetailsModule);
            return this;
          }
        }

        /**
         * Price details scope. Nothing in this graph reads a root or parent dependency: everything
         * comes from the RidePriceDetailsModule.
         */
        private final class RidePriceDetailsComponentImpl implements RidePriceDetailsComponent {
          private Provider<RidePriceDetailsComponent> ridePriceDetailsComponentProvider;

          private Provider<RidePriceDetailsCoordinator> ridePriceDetailsCoordinatorProvider;

          private Provider<RidePriceDetailsInteractor> ridePriceDetailsInteractorProvider;

          private Provider<RidePriceDetailsPresenter> ridePriceDetailsPresenterProvider;

          private Provider<RidePriceDetailsViewHolder> ridePriceDetailsViewHolderProvider;

          private RidePriceDetailsComponentImpl(RidePriceDetailsComponentBuilder builder) {
            initialize(builder);
          }

          /**
           * Same order as the order form: the chain first, then the self provider, then the
           * coordinator that uses it.
           */
          private void initialize(final RidePriceDetailsComponentBuilder builder) {

            // The interactor factory takes only the module, so the interactor cannot depend on
            // anything from the enclosing components.
            this.ridePriceDetailsInteractorProvider = DoubleCheck.provider(RidePriceDetailsModule_RidePriceDetailsInteractorFactory.create(builder.ridePriceDetailsModule));
            this.ridePriceDetailsPresenterProvider = DoubleCheck.provider(RidePriceDetailsModule_RidePriceDetailsPresenterFactory.create(builder.ridePriceDetailsModule, ridePriceDetailsInteractorProvider));
            this.ridePriceDetailsViewHolderProvider = DoubleCheck.provider(RidePriceDetailsModule_RidePriceDetailsViewHolderFactory.create(builder.ridePriceDetailsModule, ridePriceDetailsPresenterProvider, ridePriceDetailsInteractorProvider));
            // Assigned just before the coordinator factory that needs it.
            this.ridePriceDetailsComponentProvider = InstanceFactory.create((RidePriceDetailsComponent) this);
            this.ridePriceDetailsCoordinatorProvider = DoubleCheck.provider(RidePriceDetailsModule_RidePriceDetailsCoordinatorFactory.create(builder.ridePriceDetailsModule, ridePriceDetailsComponentProvider));
          }

          @Override
          public RidePriceDetailsCoordinator getCoordinator() {
            return ridePriceDetailsCoordinatorProvider.get();
          }

          @Override
          public RidePriceDetailsInteractor getInteractor() {
            return ridePriceDetailsInteractorProvider.get();
          }

          @Override
          public RidePriceDetailsViewHolder getViewHolder() {
            return ridePriceDetailsViewHolderProvider.get();
          }
        }
      }

      /**
       * Requires a RideCancelModule. It is created fresh by the ride component's
       * rideCancelComponentBuilderProvider.
       */
      private final class RideCancelComponentBuilder implements RideCancelComponent.Builder {
        private RideCancelModule rideCancelModule;

        @Override
        public RideCancelComponent build() {
          if (rideCancelModule == null) {
            throw new IllegalStateException(RideCancelModule.class.getCanonicalName() + " must be set");
          }
          return new RideCancelComponentImpl(this);
        }

        @Override
        public RideCancelComponentBuilder setModule(RideCancelModule rideCancelModule) {
          this.rideCancelModule = Preconditions.checkNotNull(rideCancelModule);
          return this;
        }
      }

      /**
       * Cancel scope. It builds two presenter and view holder pairs, one for the cancel screen and
       * one for the confirmation screen, over a single scoped interactor, so both screens share
       * its state.
       */
      private final class RideCancelComponentImpl implements RideCancelComponent {
        private Provider<RideCancelComponent> rideCancelComponentProvider;

        private Provider<RideCancelCoordinator> provideCoordinatorProvider;

        private Provider<RideCancelInteractor> provideInteractorProvider;

        private Provider<RideCancelPresenter> providePresenterProvider;

        private Provider<RideCancelViewHolder> provideCancelViewHolderProvider;

        private Provider<RideCancelConfirmationPresenter> provideConfirmationPresenterProvider;

        private Provider<RideCancelConfirmationViewHolder> provideCancelConfirmationViewHolderProvider;

        private RideCancelComponentImpl(RideCancelComponentBuilder builder) {
          initialize(builder);
        }

        /**
         * The self provider comes first because the coordinator is the first factory to run, and
         * the interactor in turn needs the coordinator.
         */
        private void initialize(final RideCancelComponentBuilder builder) {

          // Lets the cancel coordinator reach this component's view holders after construction.
          this.rideCancelComponentProvider = InstanceFactory.create((RideCancelComponent) this);
          this.provideCoordinatorProvider = DoubleCheck.provider(RideCancelModule_ProvideCoordinatorFactory.create(builder.rideCancelModule, rideCancelComponentProvider));
          // The cancel interactor takes the root session manager, the home-scoped ride repository
          // and this coordinator. It is therefore working on the same repository instance as the
          // ride interactors under this home.
          this.provideInteractorProvider = DoubleCheck.provider(RideCancelModule_ProvideInteractorFactory.create(builder.rideCancelModule, DaggerRideActivityComponent.this.getSessionManagerProvider, HomeComponentImpl.this.provideRideRespostoryProvider, provideCoordinatorProvider));
          this.providePresenterProvider = DoubleCheck.provider(RideCancelModule_ProvidePresenterFactory.create(builder.rideCancelModule, provideInteractorProvider));
          // The cancel view holder gets the cancel presenter, the shared interactor and tracking.
          this.provideCancelViewHolderProvider = DoubleCheck.provider(RideCancelModule_ProvideCancelViewHolderFactory.create(builder.rideCancelModule, providePresenterProvider, provideInteractorProvider, DaggerRideActivityComponent.this.getTrackingManagerProvider));
          // The confirmation presenter is built from the same interactor provider as the cancel
          // presenter, so the two presenters share one interactor.
          this.provideConfirmationPresenterProvider = DoubleCheck.provider(RideCancelModule_ProvideConfirmationPresenterFactory.create(builder.rideCancelModule, provideInteractorProvider));
          this.provideCancelConfirmationViewHolderProvider = DoubleCheck.provider(RideCancelModule_ProvideCancelConfirmationViewHolderFactory.create(builder.rideCancelModule, provideConfirmationPresenterProvider, provideInteractorProvider));
        }

        /**
         * Requesting this creates the confirmation presenter and the shared interactor if they do
         * not exist yet.
         */
        @Override
        public RideCancelConfirmationViewHolder getCancelConfirmationViewHolder() {
          return provideCancelConfirmationViewHolderProvider.get();
        }

        @Override
        public RideCancelCoordinator getCoordinator() {
          return provideCoordinatorProvider.get();
        }

        @Override
        public RideCancelInteractor getInteractor() {
          return provideInteractorProvider.get();
        }

        @Override
        public RideCancelViewHolder getViewHolder() {
          return provideCancelViewHolderProvider.get();
        }
      }

      /**
       * Requires a SearchAddressModule. It is created fresh by the ride component's
       * searchAddressComponentBuilderProvider.
       */
      private final class SearchAddressComponentBuilder implements SearchAddressComponent.Builder {
        private SearchAddressModule searchAddressModule;

        @Override
        public SearchAddressComponent build() {
          if (searchAddressModule == null) {
            throw new IllegalStateException(SearchAddressModule.class.getCanonicalName() + " must be set");
          }
          return new SearchAddressComponentImpl(this);
        }

        @Override
        public SearchAddressComponentBuilder setModule(SearchAddressModule searchAddressModule) {
          this.searchAddressModule = Preconditions.checkNotNull(searchAddressModule);
          return this;
        }
      }

      /**
       * Address search scope under a ride. Its repository is built from the root Retrofit and io
       * Scheduler, and every search component has its own repository, interactor and view holder.
       */
      private final class SearchAddressComponentImpl implements SearchAddressComponent {
        private Provider<SearchAddressComponent> searchAddressComponentProvider;

        private Provider<SearchAddressCoordinator> provideCoordinatorProvider;

        private Provider<AddressRepository> addressRepositoryProvider;

        private Provider<SearchAddressInteractor> provideSearchAddressInteractorProvider;

        private Provider<SearchAddressPresenter> provideSearchAddressPresenterProvider;

        private Provider<SearchAddressInputs> provideSearchAddressInputsProvider;

        private Provider<SearchAddressOutputs> provideSearchAddressOutputsProvider;

        private Provider<SearchAddressViewHolder> viewHolderProvider;

        private SearchAddressComponentImpl(SearchAddressComponentBuilder builder) {
          initialize(builder);
        }

        /**
         * Both the self provider and the repository are assigned before the two factories that
         * consume them.
         */
        private void initialize(final SearchAddressComponentBuilder builder) {

          this.searchAddressComponentProvider = InstanceFactory.create((SearchAddressComponent) this);
          // Scoped per search component, so each new address search starts with a new repository
          // instance.
          this.addressRepositoryProvider = DoubleCheck.provider(SearchAddressModule_AddressRepositoryFactory.create(builder.searchAddressModule, DaggerRideActivityComponent.this.getRetrofitProvider, DaggerRideActivityComponent.this.getIoSchedulerProvider));
          this.provideCoordinatorProvider = DoubleCheck.provider(SearchAddressModule_ProvideCoordinatorFactory.create(builder.searchAddressModule, searchAddressComponentProvider));
          // The interactor combines the main Scheduler, this search's repository and the root
          // position interactor.
          this.provideSearchAddressInteractorProvider = DoubleCheck.provider(SearchAddressModule_ProvideSearchAddressInteractorFactory.create(builder.searchAddressModule, DaggerRideActivityComponent.this.getMainSchedulerProvider, addressRepositoryProvider, DaggerRideActivityComponent.this.getPositionInteractorProvider));
          this.provideSearchAddressPresenterProvider = DoubleCheck.provider(SearchAddressModule_ProvideSearchAddressPresenterFactory.create(builder.searchAddressModule, provideSearchAddressInteractorProvider));
          // The inputs come from the interactor and the outputs below come from the presenter. The
          // view holder therefore talks to both sides through separate single instances.
          this.provideSearchAddressInputsProvider = DoubleCheck.provider(SearchAddressModule_ProvideSearchAddressInputsFactory.create(builder.searchAddressModule, provideSearchAddressInteractorProvider));
          this.provideSearchAddressOutputsProvider = DoubleCheck.provider(SearchAddressModule_ProvideSearchAddressOutputsFactory.create(builder.searchAddressModule, provideSearchAddressPresenterProvider));
          // Requesting the view holder creates the presenter, inputs and outputs, and through them
          // the interactor and the repository.
          this.viewHolderProvider = DoubleCheck.provider(SearchAddressModule_ViewHolderFactory.create(builder.searchAddressModule, provideSearchAddressPresenterProvider, provideSearchAddressInputsProvider, provideSearchAddressOutputsProvider));
        }

        @Override
        public SearchAddressCoordinator getCoordinator() {
          return provideCoordinatorProvider.get();
        }

        @Override
        public SearchAddressInteractor getInteractor() {
          return provideSearchAddressInteractorProvider.get();
        }

        @Override
        public SearchAddressViewHolder getViewHolder() {
          return viewHolderProvider.get();
        }
      }
    }

    /**
     * Requires a SummaryModule. It is created fresh by the home's summaryComponentBuilderProvider,
     * each time as a new summary graph.
     */
    private final class SummaryComponentBuilder implements SummaryComponent.Builder {
      private SummaryModule summaryModule;

      @Override
      public SummaryComponent build() {
        if (summaryModule == null) {
          throw new IllegalStateException(SummaryModule.class.getCanonicalName() + " must be set");
        }
        return new SummaryComponentImpl(this);
      }

      @Override
      public SummaryComponentBuilder setModule(SummaryModule summaryModule) {
        this.summaryModule = Preconditions.checkNotNull(summaryModule);
        return this;
      }
    }

    /**
     * Summary scope under home. Its repository factory takes only the module, and its other
     * objects use the root driver state manager, schedulers, locale and tracking.
     */
    private final class SummaryComponentImpl implements SummaryComponent {
      private Provider<SummaryRepository> repositoryProvider;

      private Provider<SummaryInteractor> interactorProvider;

      private Provider<SummaryPresenter> presenterProvider;

      private Provider<SummaryViewHolder> viewHolderProvider;

      private Provider<SummaryComponent> summaryComponentProvider;

      private Provider<SummaryCoordinator> coordinatorProvider;

      private SummaryComponentImpl(SummaryComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The chain runs repository, interactor, presenter and view holder first, then the self
       * provider and finally the coordinator that needs it.
       */
      private void initialize(final SummaryComponentBuilder builder) {

        // No Retrofit or Scheduler is passed to this repository factory, unlike the other
        // repositories in this graph.
        this.repositoryProvider = DoubleCheck.provider(SummaryModule_RepositoryFactory.create(builder.summaryModule));
        // The interactor gets this summary's repository, the root driver state manager and the io
        // Scheduler.
        this.interactorProvider = DoubleCheck.provider(SummaryModule_InteractorFactory.create(builder.summaryModule, repositoryProvider, DaggerRideActivityComponent.this.getDriverStateManagerProvider, DaggerRideActivityComponent.this.getIoSchedulerProvider));
        this.presenterProvider = DoubleCheck.provider(SummaryModule_PresenterFactory.create(builder.summaryModule, interactorProvider));
        // The view holder uses the locale provider and the main Scheduler in addition to the
        // presenter and interactor.
        this.viewHolderProvider = DoubleCheck.provider(SummaryModule_ViewHolderFactory.create(builder.summaryModule, presenterProvider, interactorProvider, DaggerRideActivityComponent.this.getLocaleProvider, DaggerRideActivityComponent.this.getMainSchedulerProvider));
        this.summaryComponentProvider = InstanceFactory.create((SummaryComponent) this);
        // The coordinator takes this component and tracking. Its first get() does not create the
        // interactor or view holder by itself.
        this.coordinatorProvider = DoubleCheck.provider(SummaryModule_CoordinatorFactory.create(builder.summaryModule, summaryComponentProvider, DaggerRideActivityComponent.this.getTrackingManagerProvider));
      }

      @Override
      public SummaryCoordinator getCoordinator() {
        return coordinatorProvider.get();
      }

      @Override
      public SummaryInteractor getInteractor() {
        return interactorProvider.get();
      }

      @Override
      public SummaryViewHolder getViewHolder() {
        return viewHolderProvider.get();
      }
    }

    /**
     * Requires an OfferModule and supplies the idle-state module on its own. It is created fresh
     * by the home's offerComponentBuilderProvider.
     */
    private final class OfferComponentBuilder implements OfferComponent.Builder {
      private OfferModule offerModule;

      /**
       * This builder has no setter for this field, so it is always null when build() runs and is
       * replaced there.
       */
      private IdleStateRepositoryModule idleStateRepositoryModule;

      @Override
      public OfferComponent build() {
        if (offerModule == null) {
          throw new IllegalStateException(OfferModule.class.getCanonicalName() + " must be set");
        }
        // A missing idle-state module is filled in with a new default instance instead of causing
        // an exception. Each built offer component therefore gets its own
        // IdleStateRepositoryModule.
        if (idleStateRepositoryModule == null) {
          this.idleStateRepositoryModule = new IdleStateRepositoryModule();
        }
        return new OfferComponentImpl(this);
      }

      @Override
      public OfferComponentBuilder setModule(OfferModule offerModule) {
        this.offerModule = Preconditions.checkNotNull(offerModule);
        return this;
      }
    }

    /**
     * Offer scope under home. Its presenter and view holder are built through their own factory
     * classes, which take no module, instead of through OfferModule methods. The presenter shares
     * the home's MapManager.Actions with the ride presenter.
     */
    private final class OfferComponentImpl implements OfferComponent {
      private Provider<ViewGroup> parentView$mobile_prodReleaseProvider;

      /**
       * Held unwrapped: each get() on this provider and on the two unwrapped providers below runs
       * the module method again. Here each one feeds only a DoubleCheck-scoped consumer, so it
       * runs once per offer component.
       */
      private OfferModule_OfferRepositoryFactory offerRepositoryProvider;

      private IdleStateRepositoryModule_ProvideAvailableRepositoryFactory provideAvailableRepositoryProvider;

      private Provider<OfferInteractor> provideInteractorProvider;

      /**
       * Feeds only the offer presenter, which is scoped, so the configuration is obtained once per
       * offer component from the session manager.
       */
      private OfferModule_AppConfigurationFactory appConfigurationProvider;

      private Provider<OfferPresenter> offerPresenterProvider;

      private Provider<In> provideInProvider;

      private Provider<Out> provideOutProvider;

      private Provider<OfferViewHolder> offerViewHolderProvider;

      private Provider<OfferComponent> offerComponentProvider;

      private Provider<OfferCoordinator> provideCoordinatorProvider;

      private OfferComponentImpl(OfferComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The ViewGroup and the three unscoped providers come first because the interactor and
       * presenter factories consume them. The self provider comes just before the coordinator.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final OfferComponentBuilder builder) {

        // The ViewGroup comes from the OfferModule alone and is scoped. The offer view holder is
        // its only consumer here.
        this.parentView$mobile_prodReleaseProvider = DoubleCheck.provider(OfferModule_ParentView$mobile_prodReleaseFactory.create(builder.offerModule));
        // The offer repository uses the root Retrofit and io Scheduler, like the idle-state
        // repository on the next line. Both are created only when the interactor is first built.
        this.offerRepositoryProvider = OfferModule_OfferRepositoryFactory.create(builder.offerModule, DaggerRideActivityComponent.this.getRetrofitProvider, DaggerRideActivityComponent.this.getIoSchedulerProvider);
        // builder.idleStateRepositoryModule is never null here, because build() filled it in
        // before the constructor ran.
        this.provideAvailableRepositoryProvider = IdleStateRepositoryModule_ProvideAvailableRepositoryFactory.create(builder.idleStateRepositoryModule, DaggerRideActivityComponent.this.getRetrofitProvider, DaggerRideActivityComponent.this.getIoSchedulerProvider);
        // The interactor joins the driver state manager, both repositories, the position
        // interactor, tracking and the dialog manager. For example, a first get() here calls the
        // offer repository method once and the idle-state repository method once, and later get()
        // calls return the cached interactor.
        this.provideInteractorProvider = DoubleCheck.provider(OfferModule_ProvideInteractorFactory.create(builder.offerModule, DaggerRideActivityComponent.this.getDriverStateManagerProvider, offerRepositoryProvider, provideAvailableRepositoryProvider, DaggerRideActivityComponent.this.getPositionInteractorProvider, DaggerRideActivityComponent.this.getTrackingManagerProvider, DaggerRideActivityComponent.this.getDialogManagerProvider));
        this.appConfigurationProvider = OfferModule_AppConfigurationFactory.create(builder.offerModule, DaggerRideActivityComponent.this.getSessionManagerProvider);
        // The presenter takes the interactor, the home MapManager.Actions, the measure formatter,
        // the app configuration and tracking, with no module in between.
        this.offerPresenterProvider = DoubleCheck.provider(OfferPresenter_Factory.create(provideInteractorProvider, HomeComponentImpl.this.provideActionsManagerProvider, DaggerRideActivityComponent.this.getMeasureFormatterProvider, appConfigurationProvider, DaggerRideActivityComponent.this.getTrackingManagerProvider));
        // In and Out below are both derived from the same scoped presenter. The view holder
        // therefore receives two views of one presenter instance.
        this.provideInProvider = DoubleCheck.provider(OfferModule_ProvideInFactory.create(builder.offerModule, offerPresenterProvider));
        this.provideOutProvider = DoubleCheck.provider(OfferModule_ProvideOutFactory.create(builder.offerModule, offerPresenterProvider));
        // The view holder takes the module's ViewGroup, the sound manager, In, Out and the
        // presenter.
        this.offerViewHolderProvider = DoubleCheck.provider(OfferViewHolder_Factory.create(parentView$mobile_prodReleaseProvider, DaggerRideActivityComponent.this.getSoundManagerProvider, provideInProvider, provideOutProvider, offerPresenterProvider));
        this.offerComponentProvider = InstanceFactory.create((OfferComponent) this);
        // The coordinator receives this component and tracking. It reaches the interactor and view
        // holder only through the component's accessors.
        this.provideCoordinatorProvider = DoubleCheck.provider(OfferModule_ProvideCoordinatorFactory.create(builder.offerModule, offerComponentProvider, DaggerRideActivityComponent.this.getTrackingManagerProvider));
      }

      /**
       * Returns the per-offer coordinator. Its first call creates only the coordinator, not the
       * presenter chain.
       */
      @Override
      public OfferCoordinator getCoordinator() {
        return provideCoordinatorProvider.get();
      }

      /**
       * Returns the scoped interactor, the same one the presenter was built with.
       */
      @Override
      public OfferInteractor interactor() {
        return provideInteractorProvider.get();
      }

      /**
       * The first call creates the full offer chain: ViewGroup, interactor, configuration,
       * presenter, In and Out.
       */
      @Override
      public OfferViewHolder viewHolder() {
        return offerViewHolderProvider.get();
      }
    }
  }
}
