/*
 * Supplies a BugReporterManager by calling AppModule.provideBugReporterManager, which has no
 * dependencies; the factory stores only the module and builds nothing itself.
 */
package com.melvania.driver;

import com.melvania.driver.utility.reporting.BugReporterManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBugReporterManagerFactory implements Factory<BugReporterManager> {
    private final AppModule module;

    public AppModule_ProvideBugReporterManagerFactory(final AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideBugReporterManagerFactory create(final AppModule module) {
        return new AppModule_ProvideBugReporterManagerFactory(module);
    }

    public static BugReporterManager provideInstance(final AppModule module) {
        return proxyProvideBugReporterManager(module);
    }

    public static BugReporterManager proxyProvideBugReporterManager(final AppModule appModule) {
        // checkNotNull returns the module's result unchanged, or throws NullPointerException with
        // this message when it is null.
        return Preconditions.checkNotNull(appModule.provideBugReporterManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BugReporterManager get() {
        // No caching here; each get() calls the module method again.
        return provideInstance(this.module);
    }
}
