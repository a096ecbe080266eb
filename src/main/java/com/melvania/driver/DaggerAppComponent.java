/*
 * Builds and holds the application's object graph. A Builder collects module instances, creates
 * defaults for every module except AppModule, and hands itself to the constructor. The
 * constructor's initialize step turns each module factory into a provider field, and most of them
 * are wrapped so that one instance exists per component. The getters and inject methods hand out
 * those instances, and the three nested subcomponents reuse the same providers. Providers must be
 * assigned before any provider that takes them as a dependency, because each factory keeps the
 * reference it is given at creation time.
 */
package com.melvania.driver;

import android.content.Context;

import com.melvania.driver.config.EnvManager;
import com.melvania.driver.core.BackgroundStateHolder;
import com.melvania.driver.core.manager.SoundManager;
import com.melvania.driver.core.manager.feature.ConfigManager;
import com.melvania.driver.core.provider.context.DevicePreferencesManager;
import com.melvania.driver.core.provider.context.Store;
import com.melvania.driver.core.provider.context.UserPreferencesManager;
import com.melvania.driver.features.address.data.AddressApi;
import com.melvania.driver.features.address.legacy.LegacySearchAddressFragment;
import com.melvania.driver.features.address.legacy.LegacySearchAddressFragment_MembersInjector;
import com.melvania.driver.features.address.legacy.LegacySearchComponent;
import com.melvania.driver.features.address.legacy.LegacySearchComponent_SearchModule_ProvideAddressApiFactory;
import com.melvania.driver.features.auth.SessionCredentialsStore;
import com.melvania.driver.features.auth.SessionManager;
import com.melvania.driver.features.auth.data.SessionCredentials;
import com.melvania.driver.features.availability.IdleStateInteractor;
import com.melvania.driver.features.availability.IdleStatePresenter;
import com.melvania.driver.features.availability.IdleStatePresenter_Factory;
import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.availability.IdleStateRepositoryModule;
import com.melvania.driver.features.availability.IdleStateRepositoryModule_ProvideAvailableRepositoryFactory;
import com.melvania.driver.features.availability.In;
import com.melvania.driver.features.availability.Out;
import com.melvania.driver.features.migration.phases.SunsetActivity;
import com.melvania.driver.features.migration.phases.SunsetActivity_MembersInjector;
import com.melvania.driver.features.notifications.DialogManager;
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository;
import com.melvania.driver.gps.ExternalGPS;
import com.melvania.driver.gps.ExternalGpsModule;
import com.melvania.driver.gps.ExternalGpsModule_ProvideGoogleMapsFactory;
import com.melvania.driver.gps.ExternalGpsModule_ProvideWazeDeeplinkFactory;
import com.melvania.driver.module.common.BaseActivity;
import com.melvania.driver.module.common.BaseActivity_MembersInjector;
import com.melvania.driver.module.common.MenuComponent;
import com.melvania.driver.module.common.MenuFragment;
import com.melvania.driver.module.common.MenuFragment_MembersInjector;
import com.melvania.driver.module.drive.DestinationModeManager;
import com.melvania.driver.module.drive.layers.IdleFragment;
import com.melvania.driver.module.drive.layers.IdleFragment_MembersInjector;
import com.melvania.driver.module.drive.layers.IdleViewComponent;
import com.melvania.driver.module.drive.layers.IdleViewComponent_Module_ProvideIdleStateInteractor$mobile_prodReleaseFactory;
import com.melvania.driver.module.drive.layers.IdleViewComponent_Module_ProvideSwiprDelegate$mobile_prodReleaseFactory;
import com.melvania.driver.module.splash.SplashActivity;
import com.melvania.driver.module.splash.SplashActivity_MembersInjector;
import com.melvania.driver.network.JWTAuthenticator;
import com.melvania.driver.network.NetworkModule;
import com.melvania.driver.network.NetworkModule_ProvideEnvManagerFactory;
import com.melvania.driver.network.NetworkModule_ProvideJWTAuthenticatorFactory;
import com.melvania.driver.network.NetworkModule_ProvideOkHttpClientBuilderFactory;
import com.melvania.driver.network.NetworkModule_ProvideRetrofitBuilderFactory;
import com.melvania.driver.network.NetworkModule_ProvideRetrofitFactory;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.driver_state.DriverStateModule;
import com.melvania.driver.service.driver_state.DriverStateModule_ProvideDriverStateManagerFactory;
import com.melvania.driver.service.driver_state.DriverStateModule_ProvideDriverStatePollerFactory;
import com.melvania.driver.service.driver_state.DriverStateModule_ProvideDriverStateRepositoryFactory;
import com.melvania.driver.service.driver_state.DriverStateModule_ProvideStickerCoordinatorFactory;
import com.melvania.driver.service.driver_state.DriverStatePoller;
import com.melvania.driver.service.driver_state.DriverStateRepository;
import com.melvania.driver.service.notification.NotificationBuilder;
import com.melvania.driver.service.position.PositionInteractor;
import com.melvania.driver.service.position.PositionModule;
import com.melvania.driver.service.position.PositionModule_ProvideGmsPositionProvider$mobile_prodReleaseFactory;
import com.melvania.driver.service.position.PositionModule_ProvidePositionInteractor$mobile_prodReleaseFactory;
import com.melvania.driver.service.position.provider.PositionProvider;
import com.melvania.driver.service.sticker.StickerCoordinator;
import com.melvania.driver.supplier.AppSupplier;
import com.melvania.driver.supplier.AppSupplierManager;
import com.melvania.driver.supplier.AppSupplierModule;
import com.melvania.driver.supplier.AppSupplierModule_ProvideAppSupplierManagerFactory;
import com.melvania.driver.supplier.AppSupplierModule_ProvideCrashlyticsFactory;
import com.melvania.driver.supplier.AppSupplierModule_ProvideFluxDeluxFactory;
import com.melvania.driver.supplier.AppSupplierModule_ProvideStethoFactory;
import com.melvania.driver.supplier.AppSupplierModule_ProvideTrackerFactory;
import com.melvania.driver.utility.LocaleProvider;
import com.melvania.driver.utility.MeasureFormatter;
import com.melvania.driver.utility.NumberFormatProvider;
import com.melvania.driver.utility.PackageManagerWrapper;
import com.melvania.driver.utility.analyze.DataCollector;
import com.melvania.driver.utility.reporting.BugReporterManager;
import com.melvania.driver.utility.reporting.FeatureAnalyticsManager;
import com.melvania.driver.utility.tracking.Tracker;
import com.melvania.driver.utility.tracking.TrackingManager;
import com.melvania.driver.utility.tracking.TrackingModule;
import com.melvania.driver.utility.tracking.TrackingModule_ProvideTrackerFactory;
import com.melvania.driver.utility.tracking.TrackingModule_ProvideTrackingManagerFactory;
import com.google.gson.Gson;
import com.torvelix.swipr.SwiprBinding;

import app.notification.NotificationBuilderFactory;
import app.notification.NotificationModule;

import app.time.CalendarProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;

import java.util.Set;

import kotlin.Unit;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by holding a provider for each binding. A provider wrapped in
 * DoubleCheck creates its value on the first get and returns that same value on every later get.
 * The IdleStateRepository binding and the two sets are rebuilt on each request instead.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<SessionCredentialsStore> provideSessionStoreProvider;

  private Provider<BackgroundStateHolder> provideBackgroundStateHolderProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<DevicePreferencesManager> provideDevicePreferencesManagerProvider;

  /**
   * Wraps this component itself so that the AppCoordinator factory can receive it as an ordinary
   * dependency.
   */
  private Provider<AppComponent> appComponentProvider;

  private Provider<ConfigManager> provideRemoteConfigProvider;

  private Provider<TrackingManager> provideTrackingManagerProvider;

  /**
   * A single memoized subject that is handed to both the JWT authenticator and the AppCoordinator,
   * so both hold the same instance.
   */
  private Provider<PublishSubject<Unit>> provideDisconnectTriggerProvider;

  private Provider<SoundManager> provideSoundManagerProvider;

  private Provider<BugReporterManager> provideBugReporterManagerProvider;

  private Provider<FeatureAnalyticsManager> remoteAnalyticsManagerProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<NotificationBuilder> provideNotificationBuilderProvider;

  private Provider<NotificationAcknowledgeRepository> acknowledgeRepositoryProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<AppSupplier> provideCrashlyticsProvider;

  private Provider<DriverStateManager> provideDriverStateManagerProvider;

  private Provider<LocaleProvider> provideLocaleProvider;

  private Provider<CalendarProvider> provideCalendarProvider;

  private Provider<DataCollector> provideDataCollectorProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<AppCoordinator> provideAppCoordinatorProvider;

  private Provider<DestinationModeManager> provideDestinationModeManagerProvider;

  private Provider<NumberFormatProvider> provideNumberFormatProvider;

  private Provider<ExternalGPS> provideWazeDeeplinkProvider;

  private Provider<MeasureFormatter> provideMeasureFormatterProvider;

  /**
   * Bound separately from provideSessionStoreProvider: getCredentialStore and
   * getSessionCredentialStore read this one, while getSessionStore reads the other.
   */
  private Provider<Store<SessionCredentials>> provideSessionCredentialsStoreProvider;

  private Provider<PositionProvider> provideGmsPositionProvider$mobile_prodReleaseProvider;

  /**
   * Not wrapped in DoubleCheck, so every get assembles a new set. Because each of its four member
   * providers is memoized, the elements are the same instances every time.
   */
  private Provider<Set<AppSupplier>> setOfAppSupplierProvider;

  private Provider<com.melvania.driver.features.auth.SessionManager> provideSessionManagerProvider;

  private Provider<AppSupplier> provideStethoProvider;

  private Provider<DriverStateRepository> provideDriverStateRepositoryProvider;

  private Provider<UserPreferencesManager> provideUserPreferencesManagerProvider;

  private Provider<DialogManager> provideDialogManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<PackageManagerWrapper> providePackageManagerWrapperProvider;

  private Provider<JWTAuthenticator> provideJWTAuthenticatorProvider;

  private Provider<StickerCoordinator> provideStickerCoordinatorProvider;

  private Provider<EnvManager> provideEnvManagerProvider;

  private Provider<AppSupplier> provideFluxDeluxProvider;

  private Provider<AppSupplierManager> provideAppSupplierManagerProvider;

  private Provider<Scheduler> provideMainSchedulerProvider;

  private Provider<LoginNavigator> provideLoginNavigatorProvider;

  /**
   * The AppSupplier form of tracking, built from provideTrackerProvider. It is kept apart from the
   * Tracker binding so it can join the AppSupplier set.
   */
  private Provider<AppSupplier> provideTrackerProvider2;

  private Provider<DriverStatePoller> provideDriverStatePollerProvider;

  private Provider<ExternalGPS> provideGoogleMapsProvider;

  private Provider<PositionInteractor> providePositionInteractor$mobile_prodReleaseProvider;

  /**
   * Kept as a module object rather than a provider because the idle repository is built anew on
   * each request, both here and in IdleViewComponentImpl.
   */
  private IdleStateRepositoryModule idleStateRepositoryModule;

  /**
   * Private, so a component can only come from Builder.build, which has already checked or
   * defaulted every module.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for wiring: set at least appModule, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory is created with the provider fields it depends on as they
   * stand at that moment, so a dependency assigned further down would be passed in as null. For
   * example, Retrofit at the end of the network chain needs the OkHttp builder, the Retrofit
   * builder and the JWT authenticator, which are all assigned above it. Nothing is constructed
   * yet: DoubleCheck delays each creation until the first get.
   */
  private void initialize(final Builder builder) {
    this.provideSessionCredentialsStoreProvider =
        DoubleCheck.provider(AppModule_ProvideSessionCredentialsStoreFactory.create(builder.appModule));
    this.provideRemoteConfigProvider =
        DoubleCheck.provider(AppModule_ProvideRemoteConfigFactory.create(builder.appModule));
    this.remoteAnalyticsManagerProvider =
        DoubleCheck.provider(AppModule_RemoteAnalyticsManagerFactory.create(builder.appModule));
    this.provideBugReporterManagerProvider =
        DoubleCheck.provider(AppModule_ProvideBugReporterManagerFactory.create(builder.appModule));
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // The position interactor below wraps this Context-based provider, so it must exist first.
    this.provideGmsPositionProvider$mobile_prodReleaseProvider =
        DoubleCheck.provider(PositionModule_ProvideGmsPositionProvider$mobile_prodReleaseFactory.create(
            builder.positionModule, provideContextProvider));
    this.providePositionInteractor$mobile_prodReleaseProvider =
        DoubleCheck.provider(PositionModule_ProvidePositionInteractor$mobile_prodReleaseFactory.create(
            builder.positionModule, provideGmsPositionProvider$mobile_prodReleaseProvider));
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    // The OkHttp builder uses Context and Gson, which is why Gson is bound just above it.
    this.provideOkHttpClientBuilderProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientBuilderFactory.create(
            builder.networkModule, provideContextProvider,
            provideGsonProvider));
    this.provideEnvManagerProvider =
        DoubleCheck.provider(NetworkModule_ProvideEnvManagerFactory.create(builder.networkModule,
            provideContextProvider));
    // Depends on EnvManager and Gson, so both are assigned before it.
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(NetworkModule_ProvideRetrofitBuilderFactory.create(
            builder.networkModule, provideEnvManagerProvider, provideGsonProvider));
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(AppModule_ProvideIoSchedulerFactory.create(builder.appModule));
    this.provideSessionStoreProvider =
        DoubleCheck.provider(AppModule_ProvideSessionStoreFactory.create(builder.appModule));
    this.provideDisconnectTriggerProvider =
        DoubleCheck.provider(AppModule_ProvideDisconnectTriggerFactory.create(builder.appModule));
    // The authenticator takes both HTTP builders, the IO scheduler, the session store, the
    // disconnect subject and Gson. All six are assigned earlier, and Retrofit below consumes the
    // authenticator.
    this.provideJWTAuthenticatorProvider =
        DoubleCheck.provider(NetworkModule_ProvideJWTAuthenticatorFactory.create(
            builder.networkModule, provideRetrofitBuilderProvider,
            provideOkHttpClientBuilderProvider, provideIoSchedulerProvider,
            provideSessionStoreProvider, provideDisconnectTriggerProvider,
            provideGsonProvider));
    this.provideRetrofitProvider =
        DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule,
            provideOkHttpClientBuilderProvider, provideRetrofitBuilderProvider,
            provideJWTAuthenticatorProvider));
    this.provideDevicePreferencesManagerProvider =
        DoubleCheck.provider(AppModule_ProvideDevicePreferencesManagerFactory.create(builder.appModule));
    // Start of the driver-state chain: the repository needs Retrofit, remote config and device
    // preferences. The poller then adds the position interactor and the background state, and the
    // manager wraps the poller.
    this.provideDriverStateRepositoryProvider =
        DoubleCheck.provider(DriverStateModule_ProvideDriverStateRepositoryFactory.create(
            builder.driverStateModule, provideRetrofitProvider,
            provideRemoteConfigProvider, provideDevicePreferencesManagerProvider));
    this.provideBackgroundStateHolderProvider =
        DoubleCheck.provider(AppModule_ProvideBackgroundStateHolderFactory.create(builder.appModule));
    this.provideDriverStatePollerProvider =
        DoubleCheck.provider(DriverStateModule_ProvideDriverStatePollerFactory.create(
            builder.driverStateModule, providePositionInteractor$mobile_prodReleaseProvider,
            provideDriverStateRepositoryProvider, provideBackgroundStateHolderProvider));
    this.provideDriverStateManagerProvider =
        DoubleCheck.provider(DriverStateModule_ProvideDriverStateManagerFactory.create(
            builder.driverStateModule, provideDriverStatePollerProvider));
    this.provideTrackerProvider =
        DoubleCheck.provider(TrackingModule_ProvideTrackerFactory.create(builder.trackingModule,
            provideContextProvider));
    // Tracking combines the driver-state manager, the position interactor and the tracker, so it
    // can only follow the driver-state chain.
    this.provideTrackingManagerProvider =
        DoubleCheck.provider(TrackingModule_ProvideTrackingManagerFactory.create(builder.trackingModule,
            provideDriverStateManagerProvider, providePositionInteractor$mobile_prodReleaseProvider,
            provideTrackerProvider));
    // The data collector combines remote analytics, the bug reporter and tracking, which makes it
    // one of the deepest bindings. Its first get can construct most of the network and
    // driver-state graph.
    this.provideDataCollectorProvider =
        DoubleCheck.provider(AppModule_ProvideDataCollectorFactory.create(builder.appModule,
            remoteAnalyticsManagerProvider, provideBugReporterManagerProvider,
            provideTrackingManagerProvider));
    // Passes the component while initialize is still running. This works because the coordinator
    // factory below is memoized and only calls get later, after construction has finished.
    this.appComponentProvider = InstanceFactory.create(this);
    this.provideMainSchedulerProvider =
        DoubleCheck.provider(AppModule_ProvideMainSchedulerFactory.create(builder.appModule));
    // The coordinator receives the component, the driver-state manager, the main scheduler and the
    // disconnect subject. The login navigator below is built from this coordinator.
    this.provideAppCoordinatorProvider =
        DoubleCheck.provider(AppModule_ProvideAppCoordinatorFactory.create(builder.appModule,
            appComponentProvider, provideDriverStateManagerProvider,
            provideMainSchedulerProvider, provideDisconnectTriggerProvider));
    this.provideLoginNavigatorProvider =
        DoubleCheck.provider(AppModule_ProvideLoginNavigatorFactory.create(builder.appModule,
            provideAppCoordinatorProvider));
    this.provideDestinationModeManagerProvider =
        DoubleCheck.provider(AppModule_ProvideDestinationModeManagerFactory.create(
            builder.appModule, provideRetrofitProvider, provideDriverStateManagerProvider));
    // Four AppSupplier providers are declared here and gathered into one set below. The flux
    // supplier also needs env, remote config and background state.
    this.provideCrashlyticsProvider =
        DoubleCheck.provider(AppSupplierModule_ProvideCrashlyticsFactory.create(builder.appSupplierModule));
    this.provideFluxDeluxProvider =
        DoubleCheck.provider(AppSupplierModule_ProvideFluxDeluxFactory.create(
            builder.appSupplierModule, provideEnvManagerProvider,
            provideRemoteConfigProvider, provideBackgroundStateHolderProvider));
    this.provideStethoProvider =
        DoubleCheck.provider(AppSupplierModule_ProvideStethoFactory.create(builder.appSupplierModule));
    this.provideTrackerProvider2 =
        DoubleCheck.provider(AppSupplierModule_ProvideTrackerFactory.create(builder.appSupplierModule,
            provideTrackerProvider));
    // The arguments 4 and 0 size the builder for four single providers and no collection
    // providers, which matches the four addProvider calls.
    this.setOfAppSupplierProvider =
        SetFactory.<AppSupplier>builder(4, 0)
            .addProvider(provideCrashlyticsProvider)
            .addProvider(provideFluxDeluxProvider)
            .addProvider(provideStethoProvider)
            .addProvider(provideTrackerProvider2)
            .build();
    // Memoized, so the set is assembled once, on the manager's first creation, and the manager
    // keeps whatever it holds of it.
    this.provideAppSupplierManagerProvider =
        DoubleCheck.provider(AppSupplierModule_ProvideAppSupplierManagerFactory.create(
            builder.appSupplierModule, setOfAppSupplierProvider));
    this.provideLocaleProvider =
        DoubleCheck.provider(AppModule_ProvideLocaleProviderFactory.create(builder.appModule, provideContextProvider));
    // The measure formatter uses the locale provider and Context, so the locale provider is
    // assigned first.
    this.provideMeasureFormatterProvider =
        DoubleCheck.provider(AppModule_ProvideMeasureFormatterFactory.create(builder.appModule,
            provideLocaleProvider, provideContextProvider));
    this.provideSoundManagerProvider =
        DoubleCheck.provider(AppModule_ProvideSoundManagerFactory.create(builder.appModule));
    this.provideCalendarProvider =
        DoubleCheck.provider(AppModule_ProvideCalendarProviderFactory.create(builder.appModule));
    this.provideNumberFormatProvider =
        DoubleCheck.provider(AppModule_ProvideNumberFormatProviderFactory.create(builder.appModule));
    this.provideSessionManagerProvider =
        DoubleCheck.provider(AppModule_ProvideSessionManagerFactory.create(builder.appModule));
    this.provideStickerCoordinatorProvider =
        DoubleCheck.provider(DriverStateModule_ProvideStickerCoordinatorFactory.create(
            builder.driverStateModule, provideContextProvider));
    // Uses the global repository module with Retrofit and the IO scheduler. The dialog manager
    // below depends on it.
    this.acknowledgeRepositoryProvider =
        DoubleCheck.provider(GlobalRepositoryModule_AcknowledgeRepositoryFactory.create(
            builder.globalRepositoryModule, provideRetrofitProvider,
            provideIoSchedulerProvider));
    this.provideUserPreferencesManagerProvider =
        DoubleCheck.provider(AppModule_ProvideUserPreferencesManagerFactory.create(builder.appModule,
            provideContextProvider));
    // The dialog manager needs the sound manager, the acknowledge repository and user preferences,
    // all assigned above.
    this.provideDialogManagerProvider =
        DoubleCheck.provider(AppModule_ProvideDialogManagerFactory.create(builder.appModule,
            provideSoundManagerProvider, acknowledgeRepositoryProvider,
            provideUserPreferencesManagerProvider));
    this.provideNotificationBuilderProvider =
        DoubleCheck.provider(NotificationBuilderFactory.create(builder.notificationModule,
            provideContextProvider));
    this.providePackageManagerWrapperProvider =
        DoubleCheck.provider(AppModule_ProvidePackageManagerWrapperFactory.create(builder.appModule, provideContextProvider));
    // Copied now so that getIdleStateRepository and the idle subcomponent can call the module
    // after the builder is gone.
    this.idleStateRepositoryModule = builder.idleStateRepositoryModule;
    // Two ExternalGPS bindings that share the external GPS module and Context. getAvailableGps
    // puts them together.
    this.provideGoogleMapsProvider =
        DoubleCheck.provider(ExternalGpsModule_ProvideGoogleMapsFactory.create(builder.externalGpsModule,
            provideContextProvider));
    this.provideWazeDeeplinkProvider =
        DoubleCheck.provider(ExternalGpsModule_ProvideWazeDeeplinkFactory.create(builder.externalGpsModule,
            provideContextProvider));
  }

  /**
   * Fills App's fields from memoized providers. Getting the data collector may trigger
   * construction of the network, position and driver-state chains on first use.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectConfigManager(instance, provideRemoteConfigProvider.get());
    App_MembersInjector.injectAppSupplierManager(instance, provideAppSupplierManagerProvider.get());
    App_MembersInjector.injectDataCollector(instance, provideDataCollectorProvider.get());
    return instance;
  }

  /**
   * Each get returns the component-wide instance, so every BaseActivity shares the same managers
   * as the other activities and fragments. The first activity injected pays for creating the
   * DriverStateManager chain and its dependencies.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectSessionStore(instance, provideSessionCredentialsStoreProvider.get());
    BaseActivity_MembersInjector.injectPositionInteractor(instance,
        providePositionInteractor$mobile_prodReleaseProvider.get());
    BaseActivity_MembersInjector.injectDriverStateManager(instance, provideDriverStateManagerProvider.get());
    BaseActivity_MembersInjector.injectBugReporterManager(instance, provideBugReporterManagerProvider.get());
    BaseActivity_MembersInjector.injectDestinationModeManager(instance, provideDestinationModeManagerProvider.get());
    BaseActivity_MembersInjector.injectAppSupplierManager(instance, provideAppSupplierManagerProvider.get());
    BaseActivity_MembersInjector.injectDialogManager(instance, provideDialogManagerProvider.get());
    BaseActivity_MembersInjector.injectSoundManager(instance, provideSoundManagerProvider.get());
    return instance;
  }

  /**
   * The splash screen receives only the remote config manager. This is the same instance that App
   * and MenuFragment receive.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectConfigManager(instance, provideRemoteConfigProvider.get());
    return instance;
  }

  /**
   * Only the package manager wrapper is injected.
   */
  private SunsetActivity injectSunsetActivity(SunsetActivity instance) {
    SunsetActivity_MembersInjector.injectPackageManagerWrapper(instance, providePackageManagerWrapperProvider.get());
    return instance;
  }

  /**
   * Returns the same instance as getBugReporter, since both read one memoized provider.
   */
  @Override
  public BugReporterManager getBugReporterManager() {
    return provideBugReporterManagerProvider.get();
  }

  /**
   * Same instance as getDevicePreferencesManager.
   */
  @Override
  public DevicePreferencesManager getDevicePreferenceManager() {
    return provideDevicePreferencesManagerProvider.get();
  }

  @Override
  public Scheduler getIoScheduler() {
    return provideIoSchedulerProvider.get();
  }

  @Override
  public LoginNavigator getLoginNavigator() {
    return provideLoginNavigatorProvider.get();
  }

  /**
   * Same instance as getRemoteConfig, from provideRemoteConfigProvider.
   */
  @Override
  public ConfigManager getConfigManager() {
    return provideRemoteConfigProvider.get();
  }

  @Override
  public TrackingManager getTrackingManager() {
    return provideTrackingManagerProvider.get();
  }

  /**
   * Must be called before App uses its injected fields, because the fields stay unset until then.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Duplicate entry point for the bug reporter; it returns the instance that getBugReporterManager
   * also returns.
   */
  @Override
  public BugReporterManager getBugReporter() {
    return provideBugReporterManagerProvider.get();
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  /**
   * The first call builds Retrofit with its authenticator and both builders.
   */
  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public BackgroundStateHolder getBackgroundStateHolder() {
    return provideBackgroundStateHolderProvider.get();
  }

  @Override
  public DevicePreferencesManager getDevicePreferencesManager() {
    return provideDevicePreferencesManagerProvider.get();
  }

  @Override
  public DriverStateManager getDriverStateManager() {
    return provideDriverStateManagerProvider.get();
  }

  @Override
  public LocaleProvider getLocaleProvider() {
    return provideLocaleProvider.get();
  }

  @Override
  public CalendarProvider getCalendarProvider() {
    return provideCalendarProvider.get();
  }

  @Override
  public DataCollector getDataCollector() {
    return provideDataCollectorProvider.get();
  }

  @Override
  public ConfigManager getRemoteConfig() {
    return provideRemoteConfigProvider.get();
  }

  @Override
  public AppCoordinator getAppCoordinator() {
    return provideAppCoordinatorProvider.get();
  }

  @Override
  public DestinationModeManager getDestinationModeManager() {
    return provideDestinationModeManagerProvider.get();
  }

  @Override
  public NumberFormatProvider getNumberFormatProvider() {
    return provideNumberFormatProvider.get();
  }

  @Override
  public MeasureFormatter getMeasureFormatter() {
    return provideMeasureFormatterProvider.get();
  }

  /**
   * Reads the same memoized provider as getSessionCredentialStore, so both return one instance.
   */
  @Override
  public Store<SessionCredentials> getCredentialStore() {
    return provideSessionCredentialsStoreProvider.get();
  }

  @Override
  public SessionManager getSessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public UserPreferencesManager getUserPreferencesManager() {
    return provideUserPreferencesManagerProvider.get();
  }

  @Override
  public PackageManagerWrapper getPackageManagerWrapper() {
    return providePackageManagerWrapperProvider.get();
  }

  @Override
  public EnvManager getEnvManager() {
    return provideEnvManagerProvider.get();
  }

  /**
   * Not memoized: every call asks the module for a new repository. Only the Retrofit and IO
   * scheduler passed in are shared singletons.
   */
  @Override
  public IdleStateRepository getIdleStateRepository() {
    return IdleStateRepositoryModule_ProvideAvailableRepositoryFactory.proxyProvideAvailableRepository(
        idleStateRepositoryModule, provideRetrofitProvider.get(), provideIoSchedulerProvider.get());
  }

  @Override
  public AppSupplierManager getAppSupplierManager() {
    return provideAppSupplierManagerProvider.get();
  }

  @Override
  public Scheduler getMainScheduler() {
    return provideMainSchedulerProvider.get();
  }

  @Override
  public DriverStatePoller getDriverStatePoller() {
    return provideDriverStatePollerProvider.get();
  }

  @Override
  public PositionInteractor getPositionInteractor() {
    return providePositionInteractor$mobile_prodReleaseProvider.get();
  }

  /**
   * Same instance as getCredentialStore.
   */
  @Override
  public Store<SessionCredentials> getSessionCredentialStore() {
    return provideSessionCredentialsStoreProvider.get();
  }

  /**
   * A different binding from getCredentialStore: this returns the SessionCredentialsStore that the
   * JWT authenticator also receives.
   */
  @Override
  public SessionCredentialsStore getSessionStore() {
    return provideSessionStoreProvider.get();
  }

  @Override
  public SoundManager getSoundManager() {
    return provideSoundManagerProvider.get();
  }

  @Override
  public NotificationBuilder getNotificationBuilder() {
    return provideNotificationBuilderProvider.get();
  }

  /**
   * Returns the DialogManager bound in initialize, built from sound, the acknowledge repository
   * and user preferences.
   */
  @Override
  public DialogManager getNotificationManager() {
    return provideDialogManagerProvider.get();
  }

  @Override
  public StickerCoordinator getStickerCoordinator() {
    return provideStickerCoordinatorProvider.get();
  }

  /**
   * Builds a new two-element set on each call from the memoized Google Maps and deeplink
   * instances. Callers therefore get a fresh set that always holds the same objects.
   */
  @Override
  public Set<ExternalGPS> getAvailableGps() {
    SetBuilder<ExternalGPS> setBuilder = SetBuilder.newSetBuilder(2);
    setBuilder.add(provideGoogleMapsProvider.get());
    setBuilder.add(provideWazeDeeplinkProvider.get());
    return setBuilder.build();
  }

  @Override
  public NotificationAcknowledgeRepository getAcknowledgeRepository() {
    return acknowledgeRepositoryProvider.get();
  }

  /**
   * Each call creates a separate subcomponent with its own memoized interactor, presenter and
   * delegate. Parent bindings stay shared through the enclosing instance.
   */
  @Override
  public IdleViewComponent plusIdleComponent(IdleViewComponent.Module module) {
    return new IdleViewComponentImpl(module);
  }

  /**
   * Each call stores the given module in a new subcomponent, which uses it to build the
   * AddressApi.
   */
  @Override
  public LegacySearchComponent plusSearchComponent(LegacySearchComponent.SearchModule searchModule) {
    return new LegacySearchComponentImpl(searchModule);
  }

  /**
   * Holds no state of its own, so separate calls behave identically.
   */
  @Override
  public MenuComponent plusMenuComponent() {
    return new MenuComponentImpl();
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(SunsetActivity sunsetActivity) {
    injectSunsetActivity(sunsetActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * Collects module instances for the component. Every setter rejects null with an exception from
   * Preconditions, and calling a setter again replaces the earlier module.
   */
  public static final class Builder {
    private AppModule appModule;

    private NotificationModule notificationModule;

    private AppSupplierModule appSupplierModule;

    private IdleStateRepositoryModule idleStateRepositoryModule;

    private PositionModule positionModule;

    private NetworkModule networkModule;

    private GlobalRepositoryModule globalRepositoryModule;

    private DriverStateModule driverStateModule;

    private ExternalGpsModule externalGpsModule;

    private TrackingModule trackingModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder appSupplierModule(AppSupplierModule appSupplierModule) {
      this.appSupplierModule = Preconditions.checkNotNull(appSupplierModule);
      return this;
    }

    public Builder idleStateRepositoryModule(IdleStateRepositoryModule idleStateRepositoryModule) {
      this.idleStateRepositoryModule = Preconditions.checkNotNull(idleStateRepositoryModule);
      return this;
    }

    public Builder externalGpsModule(ExternalGpsModule externalGpsModule) {
      this.externalGpsModule = Preconditions.checkNotNull(externalGpsModule);
      return this;
    }

    public Builder positionModule(PositionModule positionModule) {
      this.positionModule = Preconditions.checkNotNull(positionModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder globalRepositoryModule(GlobalRepositoryModule globalRepositoryModule) {
      this.globalRepositoryModule = Preconditions.checkNotNull(globalRepositoryModule);
      return this;
    }

    public Builder driverStateModule(DriverStateModule driverStateModule) {
      this.driverStateModule = Preconditions.checkNotNull(driverStateModule);
      return this;
    }

    public Builder trackingModule(TrackingModule trackingModule) {
      this.trackingModule = Preconditions.checkNotNull(trackingModule);
      return this;
    }

    /**
     * AppModule is the only module without a default, so build fails with IllegalStateException
     * when it is missing. The other nine are created with no-argument constructors. Calling build
     * twice gives two components with separate singletons that share the same module objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (positionModule == null) {
        this.positionModule = new PositionModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (driverStateModule == null) {
        this.driverStateModule = new DriverStateModule();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (appSupplierModule == null) {
        this.appSupplierModule = new AppSupplierModule();
      }
      if (globalRepositoryModule == null) {
        this.globalRepositoryModule = new GlobalRepositoryModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (idleStateRepositoryModule == null) {
        this.idleStateRepositoryModule = new IdleStateRepositoryModule();
      }
      if (externalGpsModule == null) {
        this.externalGpsModule = new ExternalGpsModule();
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Has no providers of its own. Injection reads the parent's fields, so MenuFragment gets the
   * application-wide driver-state, config and tracking instances.
   */
  private final class MenuComponentImpl implements MenuComponent {
    private MenuComponentImpl() {
    }

    @Override
    public void inject(MenuFragment menuFragment) {
      injectMenuFragment(menuFragment);
    }

    private MenuFragment injectMenuFragment(MenuFragment instance) {
      MenuFragment_MembersInjector.injectDriverStateManager(instance, provideDriverStateManagerProvider.get());
      MenuFragment_MembersInjector.injectConfigManager(instance, provideRemoteConfigProvider.get());
      MenuFragment_MembersInjector.injectTrackingManager(instance, provideTrackingManagerProvider.get());
      return instance;
    }
  }

  /**
   * Keeps its module for building the AddressApi, while every other dependency comes from the
   * parent component.
   */
  private final class LegacySearchComponentImpl implements LegacySearchComponent {
    private SearchModule searchModule;

    private LegacySearchComponentImpl(SearchModule searchModule) {
      initialize(searchModule);
    }

    /**
     * Rejects a null module at creation, so getAddressApi never runs with a missing module.
     */
    private void initialize(final SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
    }

    @Override
    public void inject(LegacySearchAddressFragment legacySearchAddressFragment) {
      injectLegacySearchAddressFragment(legacySearchAddressFragment);
    }

    /**
     * Builds a new AddressApi each time it is called, using the shared memoized Retrofit.
     */
    private AddressApi getAddressApi() {
      return LegacySearchComponent_SearchModule_ProvideAddressApiFactory.proxyProvideAddressApi(searchModule, provideRetrofitProvider.get());
    }

    /**
     * The position interactor and destination-mode manager are the parent's singletons. Only the
     * AddressApi is specific to this injection.
     */
    private LegacySearchAddressFragment injectLegacySearchAddressFragment(LegacySearchAddressFragment instance) {
      LegacySearchAddressFragment_MembersInjector.injectPositionInteractor(instance, providePositionInteractor$mobile_prodReleaseProvider.get());
      LegacySearchAddressFragment_MembersInjector.injectAddressApi(instance, getAddressApi());
      LegacySearchAddressFragment_MembersInjector.injectDestinationModeManager(instance, provideDestinationModeManagerProvider.get());
      return instance;
    }
  }

  /**
   * Scopes the idle screen's interactor, presenter and swipe delegate to one subcomponent
   * instance. Parent bindings come from the enclosing component's fields.
   */
  private final class IdleViewComponentImpl implements IdleViewComponent {
    /**
     * An unscoped factory: each get creates a new repository. The interactor consumes it once
     * because the interactor is memoized.
     */
    private IdleStateRepositoryModule_ProvideAvailableRepositoryFactory provideAvailableRepositoryProvider;

    private Provider<IdleStatePresenter> idleStatePresenterProvider;

    private Provider<IdleStateInteractor> provideIdleStateInteractor$mobile_prodReleaseProvider;

    private Provider<SwiprBinding<IdleStatePresenter, In, Out>> provideSwiprDelegate$mobile_prodReleaseProvider;

    private IdleViewComponentImpl(Module module) {
      initialize(module);
    }

    /**
     * The module is checked for null and passed to the factories but not stored. Order matters:
     * the interactor comes before the presenter that wraps it, and both come before the delegate
     * that takes them. Since each is memoized, the presenter and the delegate share one
     * interactor.
     */
    private void initialize(final Module module) {
      Preconditions.checkNotNull(module);
      // Uses the outer component's idle repository module together with its Retrofit and IO
      // scheduler providers.
      this.provideAvailableRepositoryProvider = IdleStateRepositoryModule_ProvideAvailableRepositoryFactory.create(idleStateRepositoryModule, provideRetrofitProvider, provideIoSchedulerProvider);
      this.provideIdleStateInteractor$mobile_prodReleaseProvider = DoubleCheck.provider(IdleViewComponent_Module_ProvideIdleStateInteractor$mobile_prodReleaseFactory.create(module, provideDriverStateManagerProvider, provideAvailableRepositoryProvider, provideIoSchedulerProvider));
      this.idleStatePresenterProvider = DoubleCheck.provider(IdleStatePresenter_Factory.create(provideIdleStateInteractor$mobile_prodReleaseProvider));
      this.provideSwiprDelegate$mobile_prodReleaseProvider = DoubleCheck.provider(IdleViewComponent_Module_ProvideSwiprDelegate$mobile_prodReleaseFactory.create(module, idleStatePresenterProvider, provideIdleStateInteractor$mobile_prodReleaseProvider));
    }

    @Override
    public void inject(IdleFragment fragment) {
      injectIdleFragment(fragment);
    }

    /**
     * Builds another new repository each call. It is a separate object from the one the memoized
     * interactor received.
     */
    private IdleStateRepository getIdleStateRepository() {
      return IdleStateRepositoryModule_ProvideAvailableRepositoryFactory.proxyProvideAvailableRepository(idleStateRepositoryModule, provideRetrofitProvider.get(), provideIoSchedulerProvider.get());
    }

    /**
     * Mixes subcomponent-scoped and parent-scoped values: the swipe delegate belongs to this
     * subcomponent, the repository is new for this call, and the remaining three are the parent's
     * singletons.
     */
    private IdleFragment injectIdleFragment(IdleFragment instance) {
      IdleFragment_MembersInjector.injectDestinationModeManager(instance, provideDestinationModeManagerProvider.get());
      IdleFragment_MembersInjector.injectSwiprViewDelegate(instance, provideSwiprDelegate$mobile_prodReleaseProvider.get());
      IdleFragment_MembersInjector.injectIdleStateRepository(instance, getIdleStateRepository());
      IdleFragment_MembersInjector.injectPackageManagerWrapper(instance, providePackageManagerWrapperProvider.get());
      IdleFragment_MembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
      return instance;
    }
  }
}
