package com.melvania.driver;

import f.c.c;
import f.c.g_2;

import io.reactivex.subjects.PublishSubject;

import kotlin.o;

/**
 * Provides the module's PublishSubject used as the disconnect trigger; AppCoordinator's factory
 * consumes it.
 */
public final class AppModule_ProvideDisconnectTriggerFactory implements c<PublishSubject<o>> {
    private final AppModule module;

    public AppModule_ProvideDisconnectTriggerFactory(final AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideDisconnectTriggerFactory create(final AppModule module) {
        return new AppModule_ProvideDisconnectTriggerFactory(module);
    }

    public static PublishSubject<o> provideInstance(final AppModule module) {
        // Every get() calls provideDisconnectTrigger again. Consumers share one subject only if
        // the module returns the same instance.
        return proxyProvideDisconnectTrigger(module);
    }

    public static PublishSubject<o> proxyProvideDisconnectTrigger(final AppModule appModule) {
        return g_2.a(appModule.provideDisconnectTrigger(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PublishSubject<o> get() {
        return provideInstance(this.module);
    }
}
