/*
 * Supplies the Context returned by AppModule.provideContext, with no other dependencies; each
 * get() calls the module again and keeps nothing.
 */
package com.melvania.driver;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModule_ProvideContextFactory(final AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideContextFactory create(final AppModule module) {
        return new AppModule_ProvideContextFactory(module);
    }

    public static Context provideInstance(final AppModule module) {
        return proxyProvideContext(module);
    }

    public static Context proxyProvideContext(final AppModule appModule) {
        // A null Context from the module fails here with a NullPointerException bearing this
        // message rather than reaching the caller.
        return Preconditions.checkNotNull(appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance(this.module);
    }
}
