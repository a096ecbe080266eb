/*
 * Builds the dependency graph for MapActivity from one LegacyHomeParentDependencies object and
 * gives the activity a builder for a nested payment graph. Builder.build() will not run without
 * the parent dependencies. The constructor then wraps five of the parent's getters as Provider
 * adapters, which the payment graph reads. inject(MapActivity) copies fifteen parent objects into
 * the activity's fields through the members injectors and hands it a fresh
 * PaymentComponentBuilder. Each setModule/build pair on that builder yields a new
 * PaymentComponentImpl whose DoubleCheck providers create each payment object at most once, so
 * objects are shared inside one payment graph but never across two builds.
 */
package com.melvania.driver.module.surge;

import android.view.ViewGroup;

import com.melvania.driver.core.manager.SoundManager;
import com.melvania.driver.core.provider.context.DevicePreferencesManager;
import com.melvania.driver.core.provider.context.Store;
import com.melvania.driver.features.auth.data.SessionCredentials;
import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.notifications.DialogManager;
import com.melvania.driver.features.payment.PaymentComponent;
import com.melvania.driver.features.payment.PaymentCoordinator;
import com.melvania.driver.features.payment.PaymentModule;
import com.melvania.driver.features.payment.PaymentModule_BackPressedListenerFactory;
import com.melvania.driver.features.payment.PaymentModule_CoordinatorFactory;
import com.melvania.driver.features.payment.PaymentModule_ParentView$mobile_prodReleaseFactory;
import com.melvania.driver.features.payment.PaymentModule_ProvideDetailInFactory;
import com.melvania.driver.features.payment.PaymentModule_ProvideDetailPresenterFactory;
import com.melvania.driver.features.payment.PaymentModule_ProvideInteractorFactory;
import com.melvania.driver.features.payment.PaymentModule_ProvideOutDetailFactory;
import com.melvania.driver.features.payment.PaymentModule_ProvideRootInFactory;
import com.melvania.driver.features.payment.PaymentModule_ProvideRootOutFactory;
import com.melvania.driver.features.payment.PaymentModule_ProvideRootPresenterFactory;
import com.melvania.driver.features.payment.PaymentModule_RideRepositoryFactory;
import com.melvania.driver.features.payment.domain.PaymentInteractor;
import com.melvania.driver.features.payment.presentation.DetailIn;
import com.melvania.driver.features.payment.presentation.DetailOut;
import com.melvania.driver.features.payment.presentation.PaymentDetailPresenter;
import com.melvania.driver.features.payment.presentation.PaymentDetailViewHolder;
import com.melvania.driver.features.payment.presentation.PaymentDetailViewHolder_Factory;
import com.melvania.driver.features.payment.presentation.PaymentRootPresenter;
import com.melvania.driver.features.payment.presentation.PaymentRootViewHolder;
import com.melvania.driver.features.payment.presentation.PaymentRootViewHolder_Factory;
import com.melvania.driver.features.payment.presentation.RootIn;
import com.melvania.driver.features.payment.presentation.RootOut;
import com.melvania.driver.module.common.BaseActivity;
import com.melvania.driver.module.common.BaseActivity_MembersInjector;
import com.melvania.driver.module.drive.DestinationModeManager;
import com.melvania.driver.module.drive.MapActivity;
import com.melvania.driver.module.drive.MapActivity_MembersInjector;
import com.melvania.driver.module.drive.map.SurgeTileProvider;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.position.PositionInteractor;
import com.melvania.driver.supplier.AppSupplierManager;
import com.melvania.driver.utility.LocaleProvider;
import com.melvania.driver.utility.reporting.BugReporterManager;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

/**
 * Holds only the parent dependencies and the five adapters built from them, so each inject call
 * goes back to the parent's getters rather than to any stored copies.
 */
public final class DaggerLegacyHomeComponent implements LegacyHomeComponent {
  /**
   * Each adapter field forwards every get() to the parent with no caching. The payment graph
   * captures these fields when it is built, so they must already be set, which the constructor
   * ensures before any payment builder can exist.
   */
  private DriverStateManagerProvider driverStateManagerProvider;

  private LocaleProviderProvider localeProvider;

  private RetrofitProvider retrofitProvider;

  private IoSchedulerProvider ioSchedulerProvider;

  private TrackingManagerProvider trackingManagerProvider;

  /**
   * Kept so injectMapActivity can call the parent's getters directly instead of going through the
   * adapters.
   */
  private LegacyHomeParentDependencies legacyHomeParentDependencies;

  private DaggerLegacyHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. build() has already rejected a missing parent, so every
   * adapter here wraps a non-null parent.
   */
  private void initialize(final Builder builder) {
    this.legacyHomeParentDependencies = builder.legacyHomeParentDependencies;
    this.localeProvider = new LocaleProviderProvider(builder.legacyHomeParentDependencies);
    this.retrofitProvider = new RetrofitProvider(builder.legacyHomeParentDependencies);
    this.ioSchedulerProvider = new IoSchedulerProvider(builder.legacyHomeParentDependencies);
    this.trackingManagerProvider = new TrackingManagerProvider(builder.legacyHomeParentDependencies);
    this.driverStateManagerProvider = new DriverStateManagerProvider(builder.legacyHomeParentDependencies);
  }

  /**
   * Fills the BaseActivity fields first, then the MapActivity fields, each through its members
   * injector. Every parent getter result is null-checked in order, so a null return throws
   * NullPointerException with the message shown. Fields set before the failing one stay set, and
   * later ones stay untouched. Returns the same instance it was given.
   */
  private MapActivity injectMapActivity(MapActivity instance) {
    BaseActivity_MembersInjector.injectSessionStore(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getSessionCredentialsStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPositionInteractor(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getPositionInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectDriverStateManager(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getDriverStateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectBugReporterManager(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getBugReporterManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectDestinationModeManager(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getDestinationModeManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAppSupplierManager(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getAppSupplierManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectDialogManager(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSoundManager(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getSoundManager(), "Cannot return null from a non-@Nullable component method"));
    MapActivity_MembersInjector.injectSurgeInteractor(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getSurgeInteractor(), "Cannot return null from a non-@Nullable component method"));
    MapActivity_MembersInjector.injectSurgeTileProvider(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getSurgeTileProvider(), "Cannot return null from a non-@Nullable component method"));
    MapActivity_MembersInjector.injectTrackingManager(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getTrackingManager(), "Cannot return null from a non-@Nullable component method"));
    MapActivity_MembersInjector.injectAndroidScheduler(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getAndroidScheduler(), "Cannot return null from a non-@Nullable component method"));
    MapActivity_MembersInjector.injectIoScheduler(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getIoScheduler(), "Cannot return null from a non-@Nullable component method"));
    // Each injection gets a new builder, so two activities injected by this component never share
    // a payment graph. The activity must call setModule before build().
    MapActivity_MembersInjector.injectPaymentComponentBuilder(instance, new PaymentComponentBuilder());
    MapActivity_MembersInjector.injectDevicePreferencesManager(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getDevicePreferencesManager(), "Cannot return null from a non-@Nullable component method"));
    MapActivity_MembersInjector.injectIdleRepository(instance, Preconditions.checkNotNull(legacyHomeParentDependencies.getIdleStateRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The activity is modified in place, so the returned instance is not needed here.
   */
  @Override
  public void inject(MapActivity activity) {
    injectMapActivity(activity);
  }

  public static final class Builder {
    private LegacyHomeParentDependencies legacyHomeParentDependencies;

    private Builder() {
    }

    @Deprecated
    public Builder legacyHomeModule(LegacyHomeModule legacyHomeModule) {
      Preconditions.checkNotNull(legacyHomeModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException here rather than at build(). Calling this twice
     * keeps the last value.
     */
    public Builder legacyHomeParentDependencies(LegacyHomeParentDependencies legacyHomeParentDependencies) {
      this.legacyHomeParentDependencies = Preconditions.checkNotNull(legacyHomeParentDependencies);
      return this;
    }

    /**
     * Each call makes a new component over the same parent object. Without a parent it throws
     * IllegalStateException naming the missing type.
     */
    public LegacyHomeComponent build() {
      if (legacyHomeParentDependencies == null) {
        throw new IllegalStateException(LegacyHomeParentDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerLegacyHomeComponent(this);
    }
  }

  // Exposes the parent's locale provider as an injectable provider.
  private static class LocaleProviderProvider implements Provider<LocaleProvider> {
    /**
     * The adapter stores the parent rather than the locale provider, so each get() asks the parent
     * again.
     */
    private final LegacyHomeParentDependencies legacyHomeParentDependencies;

    LocaleProviderProvider(LegacyHomeParentDependencies legacyHomeParentDependencies) {
      this.legacyHomeParentDependencies = legacyHomeParentDependencies;
    }

    @Override
    public LocaleProvider get() {
      return Preconditions.checkNotNull(legacyHomeParentDependencies.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same forwarding pattern. The payment graph's ride repository factory reads Retrofit
   * through this adapter.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final LegacyHomeParentDependencies legacyHomeParentDependencies;

    RetrofitProvider(LegacyHomeParentDependencies legacyHomeParentDependencies) {
      this.legacyHomeParentDependencies = legacyHomeParentDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(legacyHomeParentDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the ride repository factory. MapActivity gets the same getter's result directly instead
   * of through this adapter.
   */
  private static class IoSchedulerProvider implements Provider<Scheduler> {
    private final LegacyHomeParentDependencies legacyHomeParentDependencies;

    IoSchedulerProvider(LegacyHomeParentDependencies legacyHomeParentDependencies) {
      this.legacyHomeParentDependencies = legacyHomeParentDependencies;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(legacyHomeParentDependencies.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the payment coordinator factory.
   */
  private static class TrackingManagerProvider implements Provider<TrackingManager> {
    private final LegacyHomeParentDependencies legacyHomeParentDependencies;

    TrackingManagerProvider(LegacyHomeParentDependencies legacyHomeParentDependencies) {
      this.legacyHomeParentDependencies = legacyHomeParentDependencies;
    }

    @Override
    public TrackingManager get() {
      return Preconditions.checkNotNull(legacyHomeParentDependencies.getTrackingManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the payment interactor factory.
   */
  private static class DriverStateManagerProvider implements Provider<DriverStateManager> {
    private final LegacyHomeParentDependencies legacyHomeParentDependencies;

    DriverStateManagerProvider(LegacyHomeParentDependencies legacyHomeParentDependencies) {
      this.legacyHomeParentDependencies = legacyHomeParentDependencies;
    }

    @Override
    public DriverStateManager get() {
      return Preconditions.checkNotNull(legacyHomeParentDependencies.getDriverStateManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is an inner class, so the component it builds can reach the enclosing component's adapter
   * fields.
   */
  private final class PaymentComponentBuilder implements PaymentComponent.Builder {
    private PaymentModule paymentModule;

    @Override
    public PaymentComponentBuilder setModule(PaymentModule module) {
      // A null module throws NullPointerException. A second call replaces the stored module.
      this.paymentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PaymentComponent build() {
      // Calling build() without setModule throws IllegalStateException. Each successful call
      // creates a separate payment graph with its own cached objects.
      if (paymentModule == null) {
        throw new IllegalStateException(PaymentModule.class.getCanonicalName() + " must be set");
      }
      return new PaymentComponentImpl(this);
    }
  }

  // Payment subcomponent; draws retrofit, schedulers, tracking and locale from the enclosing component.
  private final class PaymentComponentImpl implements PaymentComponent {
    /**
     * These fields are assigned only in initialize. All of them except rideRepositoryProvider and
     * paymentComponentProvider are DoubleCheck wrappers that cache their first result for the life
     * of this component.
     */
    private Provider<ViewGroup> parentView$mobile_prodReleaseProvider;

    /**
     * Not cached, so each get() asks the module for a new repository. Its only consumer here is
     * the cached interactor provider, which asks for it only while first creating the interactor.
     */
    private PaymentModule_RideRepositoryFactory rideRepositoryProvider;

    /**
     * Always returns this component itself, which lets the coordinator factory receive the graph
     * that contains it.
     */
    private Provider<PaymentComponent> paymentComponentProvider;

    private Provider<PaymentCoordinator> coordinatorProvider;

    private Provider<PaymentInteractor> provideInteractorProvider;

    private Provider<PaymentRootPresenter> provideRootPresenterProvider;

    private Provider<RootIn> provideRootInProvider;

    private Provider<RootOut> provideRootOutProvider;

    private Provider<PaymentRootViewHolder> paymentRootViewHolderProvider;

    private Provider<PaymentDetailPresenter> provideDetailPresenterProvider;

    private Provider<DetailIn> provideDetailInProvider;

    private Provider<DetailOut> provideOutDetailProvider;

    private Provider<PaymentDetailViewHolder> paymentDetailViewHolderProvider;

    private Provider<BaseActivity.BackPressedListener> backPressedListenerProvider;

    private PaymentComponentImpl(PaymentComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Order matters because each factory captures the provider references it is given at creation.
     * For example, moving the coordinator line above the paymentComponentProvider line would hand
     * the factory a null provider, which fails when the coordinator is first requested.
     */
    private void initialize(final PaymentComponentBuilder builder) {
      // The parent view is cached, so the root and detail view holders receive the same ViewGroup.
      this.parentView$mobile_prodReleaseProvider = DoubleCheck.provider(PaymentModule_ParentView$mobile_prodReleaseFactory.create(builder.paymentModule));
      this.rideRepositoryProvider = PaymentModule_RideRepositoryFactory.create(builder.paymentModule, DaggerLegacyHomeComponent.this.retrofitProvider, DaggerLegacyHomeComponent.this.ioSchedulerProvider);
      this.paymentComponentProvider = InstanceFactory.create(this);
      // The coordinator is cached, so the interactor, the back-pressed listener and coordinator()
      // all share one coordinator instance.
      this.coordinatorProvider = DoubleCheck.provider(PaymentModule_CoordinatorFactory.create(builder.paymentModule, paymentComponentProvider, DaggerLegacyHomeComponent.this.trackingManagerProvider));
      this.provideInteractorProvider = DoubleCheck.provider(PaymentModule_ProvideInteractorFactory.create(builder.paymentModule, rideRepositoryProvider, coordinatorProvider, DaggerLegacyHomeComponent.this.driverStateManagerProvider));
      // RootIn, RootOut and the root view holder all take this one cached presenter, so the view
      // holder works with the same presenter both of those objects came from.
      this.provideRootPresenterProvider = DoubleCheck.provider(PaymentModule_ProvideRootPresenterFactory.create(builder.paymentModule, provideInteractorProvider));
      this.provideRootInProvider = DoubleCheck.provider(PaymentModule_ProvideRootInFactory.create(builder.paymentModule, provideRootPresenterProvider));
      this.provideRootOutProvider = DoubleCheck.provider(PaymentModule_ProvideRootOutFactory.create(builder.paymentModule, provideRootPresenterProvider));
      // Also reads the locale through the enclosing component's adapter. The view holder is
      // created only on the first rootViewHolder() call.
      this.paymentRootViewHolderProvider = DoubleCheck.provider(PaymentRootViewHolder_Factory.create(parentView$mobile_prodReleaseProvider, DaggerLegacyHomeComponent.this.localeProvider, provideRootInProvider, provideRootOutProvider, provideRootPresenterProvider));
      // The detail chain mirrors the root chain and is built on the same cached interactor as the
      // root presenter.
      this.provideDetailPresenterProvider = DoubleCheck.provider(PaymentModule_ProvideDetailPresenterFactory.create(builder.paymentModule, provideInteractorProvider));
      this.provideDetailInProvider = DoubleCheck.provider(PaymentModule_ProvideDetailInFactory.create(builder.paymentModule, provideDetailPresenterProvider));
      this.provideOutDetailProvider = DoubleCheck.provider(PaymentModule_ProvideOutDetailFactory.create(builder.paymentModule, provideDetailPresenterProvider));
      this.paymentDetailViewHolderProvider = DoubleCheck.provider(PaymentDetailViewHolder_Factory.create(parentView$mobile_prodReleaseProvider, DaggerLegacyHomeComponent.this.localeProvider, provideDetailInProvider, provideOutDetailProvider, provideDetailPresenterProvider));
      this.backPressedListenerProvider = DoubleCheck.provider(PaymentModule_BackPressedListenerFactory.create(builder.paymentModule, coordinatorProvider));
    }

    /**
     * Each accessor delegates to a cached provider, so repeated calls on one component return the
     * same object. For example, a first interactor() call builds the coordinator from this
     * component and the tracking manager, then a ride repository from Retrofit and the IO
     * scheduler, then the interactor. A later coordinator() call returns that same coordinator.
     */
    @Override
    public PaymentInteractor interactor() {
      return provideInteractorProvider.get();
    }

    @Override
    public PaymentRootViewHolder rootViewHolder() {
      return paymentRootViewHolderProvider.get();
    }

    @Override
    public PaymentDetailViewHolder detailViewHolder() {
      return paymentDetailViewHolderProvider.get();
    }

    @Override
    public BaseActivity.BackPressedListener backPressedListener() {
      return backPressedListenerProvider.get();
    }

    @Override
    public PaymentCoordinator coordinator() {
      return coordinatorProvider.get();
    }
  }
}
