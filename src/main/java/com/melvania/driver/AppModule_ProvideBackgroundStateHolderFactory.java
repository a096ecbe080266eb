/*
 * Supplies a BackgroundStateHolder from AppModule.provideBackgroundStateHolder, which takes no
 * arguments, so the factory holds only the module; get(), provideInstance and
 * proxyProvideBackgroundStateHolder form a chain ending in that call.
 */
package com.melvania.driver;

import com.melvania.driver.core.BackgroundStateHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBackgroundStateHolderFactory implements Factory<BackgroundStateHolder> {
    private final AppModule module;

    public AppModule_ProvideBackgroundStateHolderFactory(final AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideBackgroundStateHolderFactory create(final AppModule module) {
        return new AppModule_ProvideBackgroundStateHolderFactory(module);
    }

    public static BackgroundStateHolder provideInstance(final AppModule module) {
        return proxyProvideBackgroundStateHolder(module);
    }

    public static BackgroundStateHolder proxyProvideBackgroundStateHolder(final AppModule appModule) {
        // A null from the module becomes a NullPointerException carrying this message, so callers
        // never receive null.
        return Preconditions.checkNotNull(appModule.provideBackgroundStateHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BackgroundStateHolder get() {
        return provideInstance(this.module);
    }
}
