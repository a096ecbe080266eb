package com.melvania.driver.supplier;

import com.melvania.driver.utility.tracking.Tracker;

import f.c.c;
import f.c.g_2;

import g.a.a;

/**
 * Builds an AppSupplier around a Tracker. Each get() resolves trackerProvider again and calls
 * provideTracker() anew, because this class stores no instance.
 */
public final class AppSupplierModule_ProvideTrackerFactory implements c<AppSupplier> {
    private final AppSupplierModule module;

    private final a<Tracker> trackerProvider;

    public AppSupplierModule_ProvideTrackerFactory(AppSupplierModule module, a<Tracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    public static AppSupplierModule_ProvideTrackerFactory create(AppSupplierModule module, a<Tracker> trackerProvider) {
        return new AppSupplierModule_ProvideTrackerFactory(module, trackerProvider);
    }

    public static AppSupplier provideInstance(AppSupplierModule module, a<Tracker> trackerProvider) {
        // The Tracker is resolved before the module runs. A throw from trackerProvider means
        // provideTracker() is never called.
        return proxyProvideTracker(module, trackerProvider.get());
    }

    public static AppSupplier proxyProvideTracker(AppSupplierModule instance, Tracker tracker) {
        AppSupplier supplier = instance.provideTracker(tracker);
        g_2.a(supplier, "Cannot return null from a non-@Nullable @Provides method");
        return supplier;
    }

    @Override
    public AppSupplier get() {
        return provideInstance(module, trackerProvider);
    }
}
