/*
 * Builds and serves the object graph for the logged-in driver scope as a Dagger component. A
 * Builder takes the required parent dependencies and fills in default surge and driver-logged
 * modules, and the constructor then wires providers in initialize. Those providers are either
 * adapters that forward to DriverLoggedParentDependencies or memoized module providers built on
 * top of those adapters. The surge objects, sticker and notification interactors, notification
 * display and coordinator are created once per component instance on first request and reused
 * after that. Every other accessor forwards straight to the parent on each call, and a null coming
 * back from the parent is turned into a NullPointerException at the point it is requested.
 */
package com.melvania.driver.utility;

import android.content.Context;

import app.time.CalendarProvider;

import com.melvania.driver.core.BackgroundStateHolder;
import com.melvania.driver.core.manager.SoundManager;
import com.melvania.driver.core.provider.context.DevicePreferencesManager;
import com.melvania.driver.core.provider.context.Store;
import com.melvania.driver.core.provider.context.UserPreferencesManager;
import com.melvania.driver.features.auth.SessionCredentialsStore;
import com.melvania.driver.features.auth.SessionManager;
import com.melvania.driver.features.auth.data.SessionCredentials;
import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.notifications.DialogManager;
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository;
import com.melvania.driver.module.drive.DestinationModeManager;
import com.melvania.driver.module.drive.map.SurgeResourceProvider;
import com.melvania.driver.module.drive.map.SurgeTileProvider;
import com.melvania.driver.module.login.DriverLoggedCoordinator;
import com.melvania.driver.module.surge.SurgeInteractor;
import com.melvania.driver.module.surge.SurgeModule;
import com.melvania.driver.module.surge.SurgeModule_ProvideSurgeInteractorFactory;
import com.melvania.driver.module.surge.SurgeModule_ProvideSurgeRepositoryFactory;
import com.melvania.driver.module.surge.SurgeModule_ProvideSurgeResourceProviderFactory;
import com.melvania.driver.module.surge.SurgeModule_ProvideSurgeTileProviderFactory;
import com.melvania.driver.module.surge.SurgeRepository;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.driver_state.DriverStatePoller;
import com.melvania.driver.service.notification.NotificationBuilder;
import com.melvania.driver.service.notification.NotificationDisplay;
import com.melvania.driver.service.notification.NotificationInteractor;
import com.melvania.driver.service.position.PositionInteractor;
import com.melvania.driver.service.sticker.StickerCoordinator;
import com.melvania.driver.service.sticker.StickerInteractor;
import com.melvania.driver.supplier.AppSupplierManager;
import com.melvania.driver.utility.reporting.BugReporterManager;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class DaggerDriverLoggedComponent implements DriverLoggedComponent {
    /**
     * Yields this component itself, so the coordinator factory can be handed the component that
     * owns it.
     */
    private Provider<DriverLoggedComponent> driverLoggedComponentProvider;

    private Provider<DriverStatePoller> getDriverStatePollerProvider;

    /**
     * Main and IO schedulers share the Scheduler type, so the two fields are told apart only by
     * which parent method their adapter calls.
     */
    private Provider<Scheduler> getMainSchedulerProvider;

    private Provider<SessionManager> getSessionManagerProvider;

    private Provider<UserPreferencesManager> getUserPreferencesManagerProvider;

    private Provider<PositionInteractor> getPositionInteractorProvider;

    private Provider<DriverStateManager> getDriverStateManagerProvider;

    private Provider<SurgeTileProvider> provideSurgeTileProvider;

    private Provider<SurgeResourceProvider> provideSurgeResourceProvider;

    private Provider<Context> getContextProvider;

    private Provider<Scheduler> getIoSchedulerProvider;

    private Provider<BackgroundStateHolder> getBackgroundStateHolderProvider;

    private Provider<StickerCoordinator> getStickerCoordinatorProvider;

    private Provider<StickerInteractor> provideStickerInteractorProvider;

    private Provider<SurgeInteractor> provideSurgeInteractorProvider;

    private Provider<NotificationBuilder> getNotificationBuilderProvider;

    private Provider<NotificationInteractor> provideNotificationInteractorProvider;

    private Provider<SoundManager> getSoundManagerProvider;

    private Provider<NotificationDisplay> provideNotificationDisplayProvider;

    private Provider<DriverLoggedCoordinator> provideCoordinatorProvider;

    /**
     * Kept for the pass-through accessors below, which call the parent directly each time instead
     * of going through an adapter provider.
     */
    private DriverLoggedParentDependencies driverLoggedParentDependencies;

    /**
     * Memoized surge repository, used only as an input to the surge interactor; no accessor
     * returns it.
     */
    private Provider<SurgeRepository> provideSurgeRepositoryProvider;

    /**
     * Adapter over the parent's Retrofit, used only by the surge repository factory; the
     * getRetrofit accessor reads the parent directly instead.
     */
    private Provider<Retrofit> getRetrofitProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that parent
     * dependencies were supplied.
     */
    private DaggerDriverLoggedComponent(Builder builder) {
        this.initialize(builder);
    }

    /**
     * Returns a new builder on each call; parentDependencies must be set before build, or build
     * throws.
     */
    public static DriverLoggedComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because each factory receives the provider fields as they stand at
     * that moment. A provider must be assigned before any factory that takes it, or that factory
     * would hold null and fail when first asked for a value. For example, the Retrofit adapter is
     * assigned before the surge repository, which comes before the surge interactor, which in turn
     * comes before the sticker and notification interactors.
     */
    private void initialize(final Builder builder) {
        this.driverLoggedParentDependencies = builder.driverLoggedParentDependencies;
        this.getRetrofitProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getRetrofit(
                        builder.driverLoggedParentDependencies);
        // DoubleCheck wraps the factory so the first get() builds the repository and every later
        // get() returns that same instance, giving one repository per component instance.
        this.provideSurgeRepositoryProvider =
                DoubleCheck.provider(
                        SurgeModule_ProvideSurgeRepositoryFactory.create(
                                builder.surgeModule, getRetrofitProvider));
        // Adapters like this one only store the parent; the parent getter runs when get() is
        // called, not at this point.
        this.getPositionInteractorProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getPositionInteractor(
                        builder.driverLoggedParentDependencies);
        this.getDriverStateManagerProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getDriverStateManager(
                        builder.driverLoggedParentDependencies);
        this.getIoSchedulerProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getIoScheduler(
                        builder.driverLoggedParentDependencies);
        // Shared surge interactor: the sticker interactor, the notification interactor and the
        // coordinator all receive this one memoized provider, and getSurgeInteractor returns it
        // too, so all of them see the same instance.
        this.provideSurgeInteractorProvider =
                DoubleCheck.provider(
                        SurgeModule_ProvideSurgeInteractorFactory.create(
                                builder.surgeModule,
                                provideSurgeRepositoryProvider,
                                getPositionInteractorProvider,
                                getDriverStateManagerProvider,
                                getIoSchedulerProvider));
        this.getContextProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getContext(
                        builder.driverLoggedParentDependencies);
        // Built from the context alone and used only to feed the tile provider below, so it has to
        // be assigned first.
        this.provideSurgeResourceProvider =
                DoubleCheck.provider(
                        SurgeModule_ProvideSurgeResourceProviderFactory.create(
                                builder.surgeModule, getContextProvider));
        this.provideSurgeTileProvider =
                DoubleCheck.provider(
                        SurgeModule_ProvideSurgeTileProviderFactory.create(
                                builder.surgeModule, provideSurgeResourceProvider));
        // The component object already exists while its constructor runs, so it can be wrapped
        // here before initialization finishes; it must come before the coordinator factory that
        // takes it.
        this.driverLoggedComponentProvider = InstanceFactory.create(this);
        this.getSessionManagerProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getSessionManager(
                        builder.driverLoggedParentDependencies);
        this.getDriverStatePollerProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getDriverStatePoller(
                        builder.driverLoggedParentDependencies);
        this.getMainSchedulerProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getMainScheduler(
                        builder.driverLoggedParentDependencies);
        this.getUserPreferencesManagerProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getUserPreferencesManager(
                        builder.driverLoggedParentDependencies);
        this.getStickerCoordinatorProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getStickerCoordinator(
                        builder.driverLoggedParentDependencies);
        this.getBackgroundStateHolderProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getBackgroundStateHolder(
                        builder.driverLoggedParentDependencies);
        // Takes the memoized surge interactor and the main scheduler, whereas the surge interactor
        // itself was given the IO scheduler.
        this.provideStickerInteractorProvider =
                DoubleCheck.provider(
                        DriverLoggedModule_ProvideStickerInteractorFactory.create(
                                builder.driverLoggedModule,
                                provideSurgeInteractorProvider,
                                getStickerCoordinatorProvider,
                                getDriverStateManagerProvider,
                                getBackgroundStateHolderProvider,
                                getMainSchedulerProvider));
        this.getNotificationBuilderProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getNotificationBuilder(
                        builder.driverLoggedParentDependencies);
        // Reuses the same surge interactor, driver state manager and background state holder
        // providers that the sticker interactor received, so both interactors work against the
        // same instances.
        this.provideNotificationInteractorProvider =
                DoubleCheck.provider(
                        DriverLoggedModule_ProvideNotificationInteractorFactory.create(
                                builder.driverLoggedModule,
                                provideSurgeInteractorProvider,
                                getDriverStateManagerProvider,
                                getBackgroundStateHolderProvider,
                                getUserPreferencesManagerProvider));
        this.getSoundManagerProvider =
                new com_melvania_driver_utility_DriverLoggedParentDependencies_getSoundManager(
                        builder.driverLoggedParentDependencies);
        // Depends on the memoized notification interactor, so it must be assigned after it; the
        // coordinator below receives this display provider.
        this.provideNotificationDisplayProvider =
                DoubleCheck.provider(
                        DriverLoggedModule_ProvideNotificationDisplayFactory.create(
                                builder.driverLoggedModule,
                                getContextProvider,
                                getNotificationBuilderProvider,
                                provideNotificationInteractorProvider,
                                getSoundManagerProvider));
        // Assigned last because it takes eleven providers, among them the sticker interactor and
        // notification display, which must already exist when this factory is created.
        this.provideCoordinatorProvider =
                DoubleCheck.provider(
                        DriverLoggedModule_ProvideCoordinatorFactory.create(
                                builder.driverLoggedModule,
                                driverLoggedComponentProvider,
                                getSessionManagerProvider,
                                getContextProvider,
                                getDriverStatePollerProvider,
                                getPositionInteractorProvider,
                                provideSurgeInteractorProvider,
                                getMainSchedulerProvider,
                                getDriverStateManagerProvider,
                                getUserPreferencesManagerProvider,
                                provideStickerInteractorProvider,
                                provideNotificationDisplayProvider));
    }

    /**
     * Returns the single coordinator for this component: the first call builds it through the
     * memoized provider, and later calls return the same object.
     */
    @Override
    public DriverLoggedCoordinator coordinator() {
        return provideCoordinatorProvider.get();
    }

    /**
     * Forwards to the parent on every call with no caching here; a null from the parent becomes a
     * NullPointerException carrying the message below.
     */
    @Override
    public NotificationAcknowledgeRepository getAcknowledgeRepository() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getAcknowledgeRepository(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reads the same parent method as getMainScheduler, so both accessors hand out the main
     * scheduler.
     */
    @Override
    public Scheduler getAndroidScheduler() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AppSupplierManager getAppSupplierManager() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getAppSupplierManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The parent's method is named getBugReporter, not getBugReporterManager.
     */
    @Override
    public BugReporterManager getBugReporterManager() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getBugReporter(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CalendarProvider getCalendarProvider() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getCalendarProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each call asks the parent again; this does not go through the context adapter that the
     * factories use.
     */
    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getContext(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DestinationModeManager getDestinationModeManager() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getDestinationModeManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DevicePreferencesManager getDevicePreferencesManager() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getDevicePreferencesManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Both getDialogManager and getNotificationManager read the parent's getNotificationManager,
     * so both return whatever DialogManager that one method supplies.
     */
    @Override
    public DialogManager getDialogManager() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DriverStateManager getDriverStateManager() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getDriverStateManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DriverStatePoller getDriverStatePoller() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getDriverStatePoller(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public IdleStateRepository getIdleStateRepository() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getIdleStateRepository(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Scheduler getIoScheduler() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getIoScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Pass-through like the others: a new parent call on each request, checked for null.
     */
    @Override
    public LocaleProvider getLocaleProvider() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getLocaleProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Scheduler getMainScheduler() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MeasureFormatter getMeasureFormatter() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getMeasureFormatter(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DialogManager getNotificationManager() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NumberFormatProvider getNumberFormatProvider() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getNumberFormatProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PackageManagerWrapper getPackageManagerWrapper() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getPackageManagerWrapper(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PositionInteractor getPositionInteractor() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getPositionInteractor(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Retrofit getRetrofit() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reads the parent's getSessionCredentialStore, which is a different parent method from
     * getSessionStore used further below.
     */
    @Override
    public Store<SessionCredentials> getSessionCredentialsStore() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getSessionCredentialStore(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SessionManager getSessionManager() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getSessionManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SessionCredentialsStore getSessionStore() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getSessionStore(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Exposed under a shared-preferences name but reads the parent's getUserPreferencesManager,
     * the same source the adapter gives to the coordinator and notification interactor.
     */
    @Override
    public UserPreferencesManager getSharedPreferencesManager() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getUserPreferencesManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SoundManager getSoundManager() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getSoundManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Unlike the pass-through accessors, this returns the memoized instance scoped to this
     * component, the same one given to the sticker and notification interactors.
     */
    @Override
    public SurgeInteractor getSurgeInteractor() {
        return provideSurgeInteractorProvider.get();
    }

    /**
     * Memoized: the first call builds the resource provider from the context and then the tile
     * provider from it, and later calls return the same tile provider.
     */
    @Override
    public SurgeTileProvider getSurgeTileProvider() {
        return provideSurgeTileProvider.get();
    }

    @Override
    public TrackingManager getTrackingManager() {
        return Preconditions.checkNotNull(
                driverLoggedParentDependencies.getTrackingManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Only the parent dependencies can be supplied here; both module fields stay null until build
     * creates default instances for them.
     */
    private static final class Builder implements DriverLoggedComponent.Builder {
        private SurgeModule surgeModule;

        private DriverLoggedModule driverLoggedModule;

        private DriverLoggedParentDependencies driverLoggedParentDependencies;

        /**
         * Both modules can be defaulted with no-argument constructors, but the parent has no
         * default. If it is missing, build throws an IllegalStateException naming the parent
         * interface's canonical name.
         */
        @Override
        public DriverLoggedComponent build() {
            if (surgeModule == null) {
                surgeModule = new SurgeModule();
            }
            if (driverLoggedModule == null) {
                driverLoggedModule = new DriverLoggedModule();
            }
            if (driverLoggedParentDependencies == null) {
                throw new IllegalStateException(
                        DriverLoggedParentDependencies.class.getCanonicalName()
                                + " must be set");
            }
            return new DaggerDriverLoggedComponent(this);
        }

        /**
         * Rejects null right away with a NullPointerException. A second call replaces the earlier
         * value, and the method returns this for chaining.
         */
        @Override
        public Builder parentDependencies(DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = Preconditions.checkNotNull(driverLoggedParentDependencies);
            return this;
        }
    }

    /**
     * Adapter that lets the notification display factory take the parent's sound manager as a
     * Provider; each get() calls the parent again.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getSoundManager
            implements Provider<SoundManager> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getSoundManager(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public SoundManager get() {
            // A null from the parent throws here, so the failure surfaces where the dependency is
            // first requested rather than when the component was built.
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getSoundManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the notification display factory.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getNotificationBuilder
            implements Provider<NotificationBuilder> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getNotificationBuilder(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public NotificationBuilder get() {
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getNotificationBuilder(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the sticker and notification interactor factories.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getBackgroundStateHolder
            implements Provider<BackgroundStateHolder> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getBackgroundStateHolder(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public BackgroundStateHolder get() {
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getBackgroundStateHolder(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the sticker interactor factory.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getStickerCoordinator
            implements Provider<StickerCoordinator> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getStickerCoordinator(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public StickerCoordinator get() {
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getStickerCoordinator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the notification interactor and coordinator factories; the
     * getSharedPreferencesManager accessor reads the same parent method directly.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getUserPreferencesManager
            implements Provider<UserPreferencesManager> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getUserPreferencesManager(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public UserPreferencesManager get() {
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getUserPreferencesManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the same parent method as the getMainScheduler accessor; this one adapter instance
     * feeds both the sticker interactor and the coordinator.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getMainScheduler
            implements Provider<Scheduler> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getMainScheduler(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getMainScheduler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the coordinator factory; the getDriverStatePoller accessor calls the parent
     * directly.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getDriverStatePoller
            implements Provider<DriverStatePoller> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getDriverStatePoller(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public DriverStatePoller get() {
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getDriverStatePoller(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the coordinator factory.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getSessionManager
            implements Provider<SessionManager> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getSessionManager(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public SessionManager get() {
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getSessionManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the surge resource provider, the notification display and the coordinator, so all
     * three ask the parent for the context through this one adapter.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getContext
            implements Provider<Context> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getContext(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the surge interactor factory, which is the only consumer of the IO scheduler
     * inside this graph.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getIoScheduler
            implements Provider<Scheduler> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getIoScheduler(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getIoScheduler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the surge interactor, sticker interactor, notification interactor and coordinator
     * factories.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getDriverStateManager
            implements Provider<DriverStateManager> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getDriverStateManager(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public DriverStateManager get() {
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getDriverStateManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the surge interactor and coordinator factories.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getPositionInteractor
            implements Provider<PositionInteractor> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getPositionInteractor(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public PositionInteractor get() {
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getPositionInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the surge repository factory, so the parent's Retrofit is requested through
     * this adapter only on that path.
     */
    private static class com_melvania_driver_utility_DriverLoggedParentDependencies_getRetrofit
            implements Provider<Retrofit> {
        private final DriverLoggedParentDependencies driverLoggedParentDependencies;

        com_melvania_driver_utility_DriverLoggedParentDependencies_getRetrofit(
                DriverLoggedParentDependencies driverLoggedParentDependencies) {
            this.driverLoggedParentDependencies = driverLoggedParentDependencies;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(
                    driverLoggedParentDependencies.getRetrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
