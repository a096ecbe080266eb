package com.melvania.driver;

import app.time.a;

import f.c.c;
import f.c.g_2;

/**
 * Provides the module's calendar provider, with no dependencies.
 */
public final class AppModule_ProvideCalendarProviderFactory implements c<a> {
    private final AppModule module;

    public AppModule_ProvideCalendarProviderFactory(final AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideCalendarProviderFactory create(final AppModule module) {
        return new AppModule_ProvideCalendarProviderFactory(module);
    }

    public static a provideInstance(final AppModule module) {
        // Every get() calls provideCalendarProvider afresh; this factory keeps no instance.
        return proxyProvideCalendarProvider(module);
    }

    public static a proxyProvideCalendarProvider(final AppModule appModule) {
        return g_2.a(appModule.provideCalendarProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public a get() {
        return provideInstance(this.module);
    }
}
