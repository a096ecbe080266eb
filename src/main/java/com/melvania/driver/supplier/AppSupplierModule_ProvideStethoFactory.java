/*
 * Supplies one AppSupplier from AppSupplierModule.provideStetho, which takes no dependencies.
 * get() delegates through provideInstance to the proxy method, which adds the null check.
 */
package com.melvania.driver.supplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSupplierModule_ProvideStethoFactory implements Factory<AppSupplier> {
    private final AppSupplierModule module;

    public AppSupplierModule_ProvideStethoFactory(AppSupplierModule module) {
        this.module = module;
    }

    public static AppSupplierModule_ProvideStethoFactory create(AppSupplierModule module) {
        return new AppSupplierModule_ProvideStethoFactory(module);
    }

    public static AppSupplier provideInstance(AppSupplierModule module) {
        return proxyProvideStetho(module);
    }

    public static AppSupplier proxyProvideStetho(AppSupplierModule instance) {
        AppSupplier supplier = instance.provideStetho();
        // If provideStetho returns null, checkNotNull throws a NullPointerException with this
        // message rather than passing null on.
        Preconditions.checkNotNull(supplier, "Cannot return null from a non-@Nullable @Provides method");
        return supplier;
    }

    @Override
    public AppSupplier get() {
        return provideInstance(module);
    }
}
