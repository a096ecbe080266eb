/*
 * Builds an AppSupplierManager on demand by resolving the whole Set<AppSupplier> from its provider
 * and passing it to AppSupplierModule.provideAppSupplierManager. get() goes through
 * provideInstance, which reads the provider, and then through proxyProvideAppSupplierManager,
 * which calls the module and rejects a null result.
 */
package com.melvania.driver.supplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Set;

public final class AppSupplierModule_ProvideAppSupplierManagerFactory implements Factory<AppSupplierManager> {
    private final AppSupplierModule module;

    private final Provider<Set<AppSupplier>> appSuppliersProvider;

    public AppSupplierModule_ProvideAppSupplierManagerFactory(AppSupplierModule module, Provider<Set<AppSupplier>> appSuppliersProvider) {
        this.module = module;
        this.appSuppliersProvider = appSuppliersProvider;
    }

    public static AppSupplierModule_ProvideAppSupplierManagerFactory create(AppSupplierModule module, Provider<Set<AppSupplier>> appSuppliersProvider) {
        return new AppSupplierModule_ProvideAppSupplierManagerFactory(module, appSuppliersProvider);
    }

    public static AppSupplierManager provideInstance(
            AppSupplierModule module, Provider<Set<AppSupplier>> appSuppliersProvider) {
        // The set is fetched again on every call, and an empty set is passed on unchanged. Whether
        // repeated calls see the same set depends only on the provider given to this factory.
        return proxyProvideAppSupplierManager(module, appSuppliersProvider.get());
    }

    public static AppSupplierManager proxyProvideAppSupplierManager(
            AppSupplierModule instance, Set<AppSupplier> appSuppliers) {
        AppSupplierManager manager = instance.provideAppSupplierManager(appSuppliers);
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, so callers never receive null.
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    @Override
    public AppSupplierManager get() {
        return provideInstance(module, appSuppliersProvider);
    }
}
