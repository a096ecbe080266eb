/*
 * Supplies a CalendarProvider from AppModule.provideCalendarProvider; get() goes through
 * provideInstance and proxyProvideCalendarProvider, and the static pair lets a caller build one
 * from a module without creating this factory.
 */
package com.melvania.driver;

import app.time.CalendarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCalendarProviderFactory implements Factory<CalendarProvider> {
    private final AppModule module;

    public AppModule_ProvideCalendarProviderFactory(final AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideCalendarProviderFactory create(final AppModule module) {
        return new AppModule_ProvideCalendarProviderFactory(module);
    }

    public static CalendarProvider provideInstance(final AppModule module) {
        return proxyProvideCalendarProvider(module);
    }

    public static CalendarProvider proxyProvideCalendarProvider(final AppModule appModule) {
        // A null from the module is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(appModule.provideCalendarProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CalendarProvider get() {
        return provideInstance(this.module);
    }
}
