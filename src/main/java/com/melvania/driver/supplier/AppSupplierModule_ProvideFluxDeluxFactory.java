/*
 * Produces an AppSupplier by calling AppSupplierModule.provideFluxDelux with an EnvManager, a
 * ConfigManager and a BackgroundStateHolder. The factory stores the module and one provider per
 * dependency. On get(), provideInstance resolves all three providers, and proxyProvideFluxDelux
 * calls the module and checks that the result is not null. The static proxy also lets a caller
 * that already holds the three objects build the supplier without providers.
 */
package com.melvania.driver.supplier;

import com.melvania.driver.config.EnvManager;
import com.melvania.driver.core.BackgroundStateHolder;
import com.melvania.driver.core.manager.feature.ConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSupplierModule_ProvideFluxDeluxFactory implements Factory<AppSupplier> {
    private final AppSupplierModule module;

    private final Provider<EnvManager> envManagerProvider;

    private final Provider<ConfigManager> configManagerProvider;

    private final Provider<BackgroundStateHolder> backgroundStateHolderProvider;

    /**
     * The constructor only stores the providers and resolves nothing, so no dependency is created
     * until get() is called.
     */
    public AppSupplierModule_ProvideFluxDeluxFactory(AppSupplierModule module,
                                                     Provider<EnvManager> envManagerProvider,
                                                     Provider<ConfigManager> configManagerProvider,
                                                     Provider<BackgroundStateHolder> backgroundStateHolderProvider) {
        this.module = module;
        this.envManagerProvider = envManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.backgroundStateHolderProvider = backgroundStateHolderProvider;
    }

    /**
     * create is a static equivalent of the constructor and takes its arguments in the same order.
     * The three provider types differ, so swapping two of them fails to compile.
     */
    public static AppSupplierModule_ProvideFluxDeluxFactory create(AppSupplierModule module,
                                                                   Provider<EnvManager> envManagerProvider,
                                                                   Provider<ConfigManager> configManagerProvider,
                                                                   Provider<BackgroundStateHolder> backgroundStateHolderProvider) {
        return new AppSupplierModule_ProvideFluxDeluxFactory(module, envManagerProvider, configManagerProvider, backgroundStateHolderProvider);
    }

    public static AppSupplier provideInstance(AppSupplierModule module,
                                              Provider<EnvManager> envManagerProvider,
                                              Provider<ConfigManager> configManagerProvider,
                                              Provider<BackgroundStateHolder> backgroundStateHolderProvider) {
        // Java evaluates the arguments left to right, so the env manager is resolved first, then
        // the config manager, then the background state holder. If any of these throws, the module
        // method is never reached. Every call resolves all three again.
        return proxyProvideFluxDelux(module, envManagerProvider.get(), configManagerProvider.get(), backgroundStateHolderProvider.get());
    }

    public static AppSupplier proxyProvideFluxDelux(AppSupplierModule instance,
                                                    EnvManager envManager,
                                                    ConfigManager configManager,
                                                    BackgroundStateHolder backgroundStateHolder) {
        AppSupplier supplier = instance.provideFluxDelux(envManager, configManager, backgroundStateHolder);
        // A null supplier causes a NullPointerException with this message, so the bad binding
        // fails at the call site rather than further on.
        Preconditions.checkNotNull(supplier, "Cannot return null from a non-@Nullable @Provides method");
        return supplier;
    }

    @Override
    public AppSupplier get() {
        return provideInstance(module, envManagerProvider, configManagerProvider, backgroundStateHolderProvider);
    }
}
