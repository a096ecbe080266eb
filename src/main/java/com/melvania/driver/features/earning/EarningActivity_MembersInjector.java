/*
 * Fills the two injected fields of an EarningActivity. injectMembers asks each stored provider for
 * a value and hands it to a static setter. The static setters can also be called directly with
 * ready-made values, bypassing the providers.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.service.driver_state.DriverStateManager;

import javax.inject.Provider;

public final class EarningActivity_MembersInjector {
    private Provider<EarningComponent.Builder> earningComponentBuilderProvider;
    private Provider<DriverStateManager> driverStateManagerProvider;

    public EarningActivity_MembersInjector(
        Provider<EarningComponent.Builder> earningComponentBuilderProvider,
        Provider<DriverStateManager> driverStateManagerProvider) {
        this.earningComponentBuilderProvider = earningComponentBuilderProvider;
        this.driverStateManagerProvider = driverStateManagerProvider;
    }

    public static void injectDriverStateManager(EarningActivity instance, DriverStateManager driverStateManager) {
        instance.driverStateManager = driverStateManager;
    }

    public static void injectEarningComponentBuilder(EarningActivity instance, EarningComponent.Builder earningComponentBuilder) {
        instance.earningComponentBuilder = earningComponentBuilder;
    }

    /**
     * Untyped entry point. The cast throws ClassCastException for any object that is not an
     * EarningActivity.
     */
    public void injectMembers(Object instance) {
        injectMembers((EarningActivity) instance);
    }

    /**
     * Each call fetches a fresh value from both providers, the component builder first and then
     * the state manager, so whether instances are shared depends on the providers.
     */
    public void injectMembers(EarningActivity instance) {
        injectEarningComponentBuilder(instance, earningComponentBuilderProvider.get());
        injectDriverStateManager(instance, driverStateManagerProvider.get());
    }
}
