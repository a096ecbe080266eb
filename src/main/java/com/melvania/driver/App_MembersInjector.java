/*
 * Fills three fields of an App. injectMembers pulls one object from each provider and writes it
 * straight into the matching App field. The static inject methods let a caller set any single
 * field with a value it already holds.
 */
package com.melvania.driver;

import com.melvania.driver.core.manager.feature.ConfigManager;
import com.melvania.driver.supplier.AppSupplierManager;
import com.melvania.driver.utility.analyze.DataCollector;

import javax.inject.Provider;

public final class App_MembersInjector {
    /**
     * Each provider is read once per injectMembers call, so a second injection assigns whatever
     * the provider returns at that time.
     */
    private Provider<AppSupplierManager> appSupplierManagerProvider;

    private Provider<ConfigManager> configManagerProvider;

    private Provider<DataCollector> dataCollectorProvider;

    public App_MembersInjector(
        Provider<AppSupplierManager> appSupplierManagerProvider,
        Provider<ConfigManager> configManagerProvider,
        Provider<DataCollector> dataCollectorProvider) {
        this.appSupplierManagerProvider = appSupplierManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.dataCollectorProvider = dataCollectorProvider;
    }

    public static void injectAppSupplierManager(App instance, AppSupplierManager appSupplierManager) {
        instance.appSupplierManager = appSupplierManager;
    }

    public static void injectConfigManager(App instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectDataCollector(App instance, DataCollector dataCollector) {
        instance.dataCollector = dataCollector;
    }

    /**
     * Resolution order is ConfigManager, then AppSupplierManager, then DataCollector; if a
     * provider throws, the fields later in this order stay unset.
     */
    public void injectMembers(App instance) {
        injectConfigManager(instance, configManagerProvider.get());
        injectAppSupplierManager(instance, appSupplierManagerProvider.get());
        injectDataCollector(instance, dataCollectorProvider.get());
    }

    public void injectMembers(Object instance) {
        // Throws ClassCastException for anything that is not an App.
        injectMembers((App) instance);
    }
}
