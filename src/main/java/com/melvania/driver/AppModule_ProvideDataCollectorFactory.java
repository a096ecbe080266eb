/*
 * Supplies a DataCollector by resolving feature analytics, bug reporter and tracking managers from
 * their providers and handing them to AppModule.provideDataCollector. get() forwards the stored
 * providers to provideInstance, which calls get() on each and passes the values to
 * proxyProvideDataCollector; that method makes the module call and rejects a null result. Nothing
 * is cached, so each get() resolves the three providers again.
 */
package com.melvania.driver;

import com.melvania.driver.utility.analyze.DataCollector;
import com.melvania.driver.utility.reporting.BugReporterManager;
import com.melvania.driver.utility.reporting.FeatureAnalyticsManager;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataCollectorFactory implements Factory<DataCollector> {
    private final Provider<BugReporterManager> bugReporterManagerProvider;
    private final AppModule module;
    private final Provider<TrackingManager> trackingManagerProvider;
    private final Provider<FeatureAnalyticsManager> analyticsManagerProvider;

    /**
     * Argument order is module, analytics, bug reporter, tracking; the fields are declared in a
     * different order, so the constructor signature is what callers must match.
     */
    public AppModule_ProvideDataCollectorFactory(final AppModule module, final Provider<FeatureAnalyticsManager> analyticsManagerProvider, final Provider<BugReporterManager> bugReporterManagerProvider, final Provider<TrackingManager> trackingManagerProvider) {
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.bugReporterManagerProvider = bugReporterManagerProvider;
        this.trackingManagerProvider = trackingManagerProvider;
    }

    public static AppModule_ProvideDataCollectorFactory create(final AppModule module, final Provider<FeatureAnalyticsManager> analyticsManagerProvider, final Provider<BugReporterManager> bugReporterManagerProvider, final Provider<TrackingManager> trackingManagerProvider) {
        return new AppModule_ProvideDataCollectorFactory(module, analyticsManagerProvider, bugReporterManagerProvider, trackingManagerProvider);
    }

    public static DataCollector provideInstance(final AppModule module, final Provider<FeatureAnalyticsManager> analyticsManagerProvider, final Provider<BugReporterManager> bugReporterManagerProvider, final Provider<TrackingManager> trackingManagerProvider) {
        // Providers are read in argument order: analytics, then bug reporter, then tracking.
        return proxyProvideDataCollector(module, analyticsManagerProvider.get(), bugReporterManagerProvider.get(), trackingManagerProvider.get());
    }

    public static DataCollector proxyProvideDataCollector(final AppModule appModule, final FeatureAnalyticsManager analyticsManager, final BugReporterManager bugReporterManager, final TrackingManager trackingManager) {
        // A null from provideDataCollector becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(appModule.provideDataCollector(analyticsManager, bugReporterManager, trackingManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DataCollector get() {
        return provideInstance(this.module, this.analyticsManagerProvider, this.bugReporterManagerProvider, this.trackingManagerProvider);
    }
}
