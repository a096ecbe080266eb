/*
 * Produces the manager on each get() by reading the Retrofit and driver state manager providers
 * and calling the module, with no instance kept between calls. The static create, provideInstance
 * and proxyProvideDestinationModeManager methods mirror the same steps, so a caller holding either
 * providers or resolved values can build one without this factory.
 */
package com.melvania.driver;

import com.melvania.driver.module.drive.DestinationModeManager;
import com.melvania.driver.service.driver_state.DriverStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds a DestinationModeManager through the module from Retrofit and the driver state manager.
 */
public final class AppModule_ProvideDestinationModeManagerFactory implements Factory<DestinationModeManager> {
    private final Provider<DriverStateManager> driverStateManagerProvider;
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;

    /**
     * Providers are taken as module, Retrofit, driver state manager, while the fields are declared
     * in another order; callers follow the signature.
     */
    public AppModule_ProvideDestinationModeManagerFactory(final AppModule module, final Provider<Retrofit> retrofitProvider, final Provider<DriverStateManager> driverStateManagerProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.driverStateManagerProvider = driverStateManagerProvider;
    }

    public static AppModule_ProvideDestinationModeManagerFactory create(final AppModule module, final Provider<Retrofit> retrofitProvider, final Provider<DriverStateManager> driverStateManagerProvider) {
        return new AppModule_ProvideDestinationModeManagerFactory(module, retrofitProvider, driverStateManagerProvider);
    }

    public static DestinationModeManager provideInstance(final AppModule module, final Provider<Retrofit> retrofitProvider, final Provider<DriverStateManager> driverStateManagerProvider) {
        // The Retrofit provider is read before the driver state manager's.
        return proxyProvideDestinationModeManager(module, retrofitProvider.get(), driverStateManagerProvider.get());
    }

    /**
     * Throws NullPointerException with the given message if the module returns null.
     */
    public static DestinationModeManager proxyProvideDestinationModeManager(final AppModule appModule, final Retrofit retrofit, final DriverStateManager driverStateManager) {
        // Argument order matches provideDestinationModeManager: Retrofit first, then the driver state
        // manager.
        return Preconditions.checkNotNull(appModule.provideDestinationModeManager(retrofit, driverStateManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DestinationModeManager get() {
        return provideInstance(this.module, this.retrofitProvider, this.driverStateManagerProvider);
    }
}
