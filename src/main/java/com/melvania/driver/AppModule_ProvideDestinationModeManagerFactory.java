package com.melvania.driver;

import com.melvania.driver.module.drive.DestinationModeManager;
import com.melvania.driver.service.driver_state.DriverStateManager;

import f.c.c;
import f.c.g_2;

import g.a.a;

import retrofit2.r;

/**
 * Builds a DestinationModeManager through the module from r and the driver state manager.
 */
public final class AppModule_ProvideDestinationModeManagerFactory implements c<DestinationModeManager> {
    private final a<DriverStateManager> driverStateManagerProvider;
    private final AppModule module;
    private final a<r> retrofitProvider;

    public AppModule_ProvideDestinationModeManagerFactory(final AppModule module, final a<r> retrofitProvider, final a<DriverStateManager> driverStateManagerProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.driverStateManagerProvider = driverStateManagerProvider;
    }

    public static AppModule_ProvideDestinationModeManagerFactory create(final AppModule module, final a<r> retrofitProvider, final a<DriverStateManager> driverStateManagerProvider) {
        return new AppModule_ProvideDestinationModeManagerFactory(module, retrofitProvider, driverStateManagerProvider);
    }

    public static DestinationModeManager provideInstance(final AppModule module, final a<r> retrofitProvider, final a<DriverStateManager> driverStateManagerProvider) {
        // Both providers are resolved on every get(); nothing is cached here.
        return proxyProvideDestinationModeManager(module, retrofitProvider.get(), driverStateManagerProvider.get());
    }

    public static DestinationModeManager proxyProvideDestinationModeManager(final AppModule appModule, final r retrofit, final DriverStateManager driverStateManager) {
        // Argument order matches provideDestinationModeManager: r first, then the driver state
        // manager.
        return g_2.a(appModule.provideDestinationModeManager(retrofit, driverStateManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DestinationModeManager get() {
        return provideInstance(this.module, this.retrofitProvider, this.driverStateManagerProvider);
    }
}
