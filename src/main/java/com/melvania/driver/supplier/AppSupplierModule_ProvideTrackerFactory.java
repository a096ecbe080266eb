/*
 * Produces an AppSupplier by resolving a Tracker from its provider and passing it to
 * AppSupplierModule.provideTracker. get() goes through provideInstance to proxyProvideTracker,
 * which calls the module and rejects a null result.
 */
package com.melvania.driver.supplier;

import com.melvania.driver.utility.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSupplierModule_ProvideTrackerFactory implements Factory<AppSupplier> {
    private final AppSupplierModule module;

    private final Provider<Tracker> trackerProvider;

    public AppSupplierModule_ProvideTrackerFactory(AppSupplierModule module, Provider<Tracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    public static AppSupplierModule_ProvideTrackerFactory create(AppSupplierModule module, Provider<Tracker> trackerProvider) {
        return new AppSupplierModule_ProvideTrackerFactory(module, trackerProvider);
    }

    public static AppSupplier provideInstance(AppSupplierModule module, Provider<Tracker> trackerProvider) {
        // The tracker is resolved again on each call. Whether one shared Tracker is reused depends
        // on the provider passed to create, not on this class.
        return proxyProvideTracker(module, trackerProvider.get());
    }

    public static AppSupplier proxyProvideTracker(AppSupplierModule instance, Tracker tracker) {
        AppSupplier supplier = instance.provideTracker(tracker);
        // A null from the module raises a NullPointerException with this message.
        Preconditions.checkNotNull(supplier, "Cannot return null from a non-@Nullable @Provides method");
        return supplier;
    }

    @Override
    public AppSupplier get() {
        return provideInstance(module, trackerProvider);
    }
}
