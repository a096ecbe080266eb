/*
 * Supplies a DevicePreferencesManager from AppModule.provideDevicePreferencesManager, which needs
 * no arguments, so only the module is stored; get() reaches it through provideInstance and
 * proxyProvideDevicePreferencesManager.
 */
package com.melvania.driver;

import com.melvania.driver.core.provider.context.DevicePreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDevicePreferencesManagerFactory implements Factory<DevicePreferencesManager> {
    private final AppModule module;

    public AppModule_ProvideDevicePreferencesManagerFactory(final AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideDevicePreferencesManagerFactory create(final AppModule module) {
        return new AppModule_ProvideDevicePreferencesManagerFactory(module);
    }

    public static DevicePreferencesManager provideInstance(final AppModule module) {
        return proxyProvideDevicePreferencesManager(module);
    }

    public static DevicePreferencesManager proxyProvideDevicePreferencesManager(final AppModule appModule) {
        // checkNotNull passes the module's result through or throws NullPointerException with this
        // message if it is null.
        return Preconditions.checkNotNull(appModule.provideDevicePreferencesManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DevicePreferencesManager get() {
        // Calls the module anew on every get(); nothing is cached here.
        return provideInstance(this.module);
    }
}
