/*
 * Provides the SoundManager produced by AppModule.provideSoundManager, calling the module on every
 * get() and refusing a null result.
 */
package com.melvania.driver;

import com.melvania.driver.core.manager.SoundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSoundManagerFactory implements Factory<SoundManager> {
    /**
     * The only state, fixed at construction and never reassigned.
     */
    private final AppModule module;

    public AppModule_ProvideSoundManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideSoundManagerFactory create(AppModule module) {
        return new AppModule_ProvideSoundManagerFactory(module);
    }

    public static SoundManager provideInstance(AppModule module) {
        return proxyProvideSoundManager(module);
    }

    /**
     * Static entry point usable with any module instance. A null SoundManager throws
     * NullPointerException with the message below; otherwise the module's object is returned
     * unchanged.
     */
    public static SoundManager proxyProvideSoundManager(AppModule instance) {
        SoundManager manager = instance.provideSoundManager();
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    @Override
    public SoundManager get() {
        return provideInstance(module);
    }
}
