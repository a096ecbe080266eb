package com.melvania.driver.supplier;

import f.c.c;
import f.c.g_2;

import g.a.a;

import java.util.Set;

/**
 * Builds an AppSupplierManager from the set that appSuppliersProvider yields. Nothing is kept
 * between calls, so each get() resolves the set again and asks the module for a new manager.
 */
public final class AppSupplierModule_ProvideAppSupplierManagerFactory implements c<AppSupplierManager> {
    private final AppSupplierModule module;

    private final a<Set<AppSupplier>> appSuppliersProvider;

    public AppSupplierModule_ProvideAppSupplierManagerFactory(AppSupplierModule module, a<Set<AppSupplier>> appSuppliersProvider) {
        this.module = module;
        this.appSuppliersProvider = appSuppliersProvider;
    }

    public static AppSupplierModule_ProvideAppSupplierManagerFactory create(AppSupplierModule module, a<Set<AppSupplier>> appSuppliersProvider) {
        return new AppSupplierModule_ProvideAppSupplierManagerFactory(module, appSuppliersProvider);
    }

    public static AppSupplierManager provideInstance(
            AppSupplierModule module, a<Set<AppSupplier>> appSuppliersProvider) {
        // The set is handed on as received. This class neither filters nor sorts it, and an empty
        // set goes through unchanged.
        return proxyProvideAppSupplierManager(module, appSuppliersProvider.get());
    }

    public static AppSupplierManager proxyProvideAppSupplierManager(
            AppSupplierModule instance, Set<AppSupplier> appSuppliers) {
        AppSupplierManager manager = instance.provideAppSupplierManager(appSuppliers);
        // The message passed here states that the module method must not return null.
        g_2.a(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    @Override
    public AppSupplierManager get() {
        return provideInstance(module, appSuppliersProvider);
    }
}
