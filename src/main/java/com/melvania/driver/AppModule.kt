/*
 * Builds the app-wide objects that other code receives through its provide methods, including JSON
 * parsing, session credential storage, schedulers, sound, preferences, remote configuration and
 * reporting. Some providers take other providers' results as parameters, such as the Retrofit,
 * scheduler and DriverStateManager that feed the coordinator and the destination-mode manager.
 * Most providers build a new object on each call. The Gson instance and the session store are
 * created once per module and shared. Device preferences are initialized during construction.
 */
package com.melvania.driver

import android.content.Context
import android.media.AudioManager
import app.time.CalendarProvider
import app.time.DateTypeAdapter
import app.time.DefaultCalendarProvider
import com.melvania.driver.core.BackgroundDetector
import com.melvania.driver.core.BackgroundStateHolder
import com.melvania.driver.core.manager.MediaPlayerSoundManager
import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.core.manager.feature.AppConfig
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.core.manager.feature.FirebaseConfigManager
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.core.provider.context.Store
import com.melvania.driver.core.provider.context.UserPreferencesManager
import com.melvania.driver.features.auth.SessionCredentialsStore
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.auth.data.SessionCredentials
import com.melvania.driver.features.notifications.DialogManager
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository
import com.melvania.driver.module.drive.DestinationModeApi
import com.melvania.driver.module.drive.DestinationModeManager
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.AndroidLocaleProvider
import com.melvania.driver.utility.AndroidNumberFormatProvider
import com.melvania.driver.utility.DaggerDriverLoggedComponent
import com.melvania.driver.utility.DriverLoggedComponent
import com.melvania.driver.utility.LocaleProvider
import com.melvania.driver.utility.MeasureFormatter
import com.melvania.driver.utility.NumberFormatProvider
import com.melvania.driver.utility.PackageManagerWrapper
import com.melvania.driver.utility.PackageManagerWrapperImpl
import com.melvania.driver.utility.analyze.DataCollector
import com.melvania.driver.utility.analyze.DataCollectorImpl
import com.melvania.driver.utility.reporting.BugReporterManager
import com.melvania.driver.utility.reporting.EmptyReporterManager
import com.melvania.driver.utility.reporting.FeatureAnalyticsManager
import com.melvania.driver.utility.reporting.FirebaseAnalyticsManager
import com.melvania.driver.utility.reporting.InstabugReporterManager
import com.melvania.driver.utility.tracking.TrackingManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import retrofit2.Retrofit
import java.util.Date

/**
 * The module keeps the given context for the providers that take no context parameter.
 */
class AppModule(private val context: Context) {
    /**
     * Created once, so every provideGson call returns this same instance, which converts Date
     * values through DateTypeAdapter.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateTypeAdapter())
        .create()

    /**
     * A single store backs both provideSessionCredentialsStore and provideSessionStore, so both
     * types resolve to the same object and its credentials.
     */
    private val sessionStore= SessionCredentialsStore(context)

    /**
     * Runs at construction, so DevicePreferencesManager.init has been called before
     * provideDevicePreferencesManager asks for its instance.
     */
    init {
        DevicePreferencesManager.init(context)
    }

    /**
     * Each call gives the coordinator a fresh DriverLoggedComponent builder and a fresh
     * CompositeDisposable. The component, state manager, scheduler and trigger come from the
     * caller.
     */
    fun provideAppCoordinator(
        component: AppComponent,
        driverStateManager: DriverStateManager,
        scheduler: Scheduler,
        disconnectTrigger: PublishSubject<Unit>
    ) =
        AppCoordinator(
            component,
            driverStateManager,
            scheduler,
            DaggerDriverLoggedComponent.builder(),
            CompositeDisposable(),
            disconnectTrigger
        )


    fun provideBackgroundStateHolder(): BackgroundStateHolder =
        BackgroundDetector()

    /**
     * Each call builds a new config manager through provideRemoteConfig and reads
     * ENABLE_BUG_REPORT. When it is true, the Instabug manager receives the application context
     * cast to App, so the application class must be App. Otherwise an EmptyReporterManager is
     * returned.
     */
    fun provideBugReporterManager(): BugReporterManager =
        if (provideRemoteConfig().getBoolean("ENABLE_BUG_REPORT")) InstabugReporterManager(context.applicationContext as App)
        else EmptyReporterManager()

    fun provideCalendarProvider():CalendarProvider =
        DefaultCalendarProvider()

    fun provideContext(): Context = context

    fun provideDataCollector(
        analyticsManager: FeatureAnalyticsManager,
        bugReporterManager: BugReporterManager,
        trackingManager: TrackingManager
    ): DataCollector =
        DataCollectorImpl(
            analyticsManager,
            bugReporterManager,
            trackingManager
        )


    /**
     * The manager is handed the SessionManager object itself, and its API interface is generated
     * from the given Retrofit.
     */
    fun provideDestinationModeManager(
        retrofit: Retrofit,
        driverStateManager: DriverStateManager
    ): DestinationModeManager =
        DestinationModeManager(
            session = SessionManager,
            destinationModeApi = retrofit.create(DestinationModeApi::class.java),
            driverStateManager = driverStateManager
        )

    fun provideDevicePreferencesManager(): DevicePreferencesManager =
        DevicePreferencesManager.getInstance()

    fun provideDialogManager(soundManager: SoundManager,
                             notificationAcknowledgeRepository: NotificationAcknowledgeRepository,
                             userPreferencesManager: UserPreferencesManager) =
        DialogManager(
            soundManager,
            notificationAcknowledgeRepository,
            userPreferencesManager
        )


    /**
     * Every call creates a separate subject, so the emitters and subscribers of one disconnect
     * signal must share the same returned instance.
     */
    fun provideDisconnectTrigger(): PublishSubject<Unit> =
        PublishSubject.create<Unit>()

    fun provideGson(): Gson = gson

    /* Scheduler */
    fun provideIoScheduler(): Scheduler =
        Schedulers.io()

    /**
     * Uses the context passed in rather than the module's own context.
     */
    fun provideLocaleProvider(context: Context): LocaleProvider =
        AndroidLocaleProvider(context)

    /* Scheduler */
    fun provideMainScheduler(): Scheduler =
        AndroidSchedulers.mainThread()

    fun provideMeasureFormatter(provider: LocaleProvider, context: Context) =
        MeasureFormatter(provider, context)

    fun provideNumberFormatProvider(): NumberFormatProvider =
        AndroidNumberFormatProvider()

    /* Wrapper */
    fun providePackageManagerWrapper(context: Context): PackageManagerWrapper =
        PackageManagerWrapperImpl(context)

    /* CONFIG PROVIDER */
    fun provideRemoteConfig(): ConfigManager =
        FirebaseConfigManager().apply {
            // The defaults from AppConfig are applied first, and the method then returns whatever
            // setDebug(false) returns.
            setDefaultValues(AppConfig.defaults)
        }.setDebug(false)

    /**
     * Returns the same store object as provideSessionStore, typed as a generic Store of
     * SessionCredentials.
     */
    fun provideSessionCredentialsStore(): Store<SessionCredentials> =
        sessionStore

    fun provideSessionManager(): SessionManager =
        SessionManager

    fun provideSessionStore(): SessionCredentialsStore =
        sessionStore

    /**
     * The AudioManager comes from the module context's system services, and the manager also reads
     * the module context's resources.
     */
    fun provideSoundManager(): SoundManager =
        MediaPlayerSoundManager(
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager,
            context.resources
        )

    /**
     * Each call creates a new manager and initializes it with the given context before returning
     * it.
     */
    fun provideUserPreferencesManager(context: Context): UserPreferencesManager =
        UserPreferencesManager().apply {
            initialize(context)
        }


    fun remoteAnalyticsManager():FeatureAnalyticsManager =
        FirebaseAnalyticsManager(context)

    /**
     * Returns the coordinator itself, so AppCoordinator must implement LoginNavigator.
     */
    fun provideLoginNavigator(
        appCoordinator: AppCoordinator
    ): LoginNavigator =
        appCoordinator
}
