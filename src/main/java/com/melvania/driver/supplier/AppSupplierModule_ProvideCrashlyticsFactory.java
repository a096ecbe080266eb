/*
 * Supplies one AppSupplier from AppSupplierModule.provideCrashlytics. That method takes no
 * dependencies, so the factory holds only the module, and get() passes straight through
 * provideInstance to the proxy method.
 */
package com.melvania.driver.supplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSupplierModule_ProvideCrashlyticsFactory implements Factory<AppSupplier> {
    private final AppSupplierModule module;

    public AppSupplierModule_ProvideCrashlyticsFactory(AppSupplierModule module) {
        this.module = module;
    }

    public static AppSupplierModule_ProvideCrashlyticsFactory create(AppSupplierModule module) {
        return new AppSupplierModule_ProvideCrashlyticsFactory(module);
    }

    public static AppSupplier provideInstance(AppSupplierModule module) {
        return proxyProvideCrashlytics(module);
    }

    public static AppSupplier proxyProvideCrashlytics(AppSupplierModule instance) {
        AppSupplier supplier = instance.provideCrashlytics();
        // A null from the module makes checkNotNull throw a NullPointerException with this message
        // instead of returning null.
        Preconditions.checkNotNull(supplier, "Cannot return null from a non-@Nullable @Provides method");
        return supplier;
    }

    @Override
    public AppSupplier get() {
        return provideInstance(module);
    }
}
