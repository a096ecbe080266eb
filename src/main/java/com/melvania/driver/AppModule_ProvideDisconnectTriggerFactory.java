/*
 * Supplies the PublishSubject of Unit returned by AppModule.provideDisconnectTrigger; the factory
 * stores only the module and calls it through provideInstance and proxyProvideDisconnectTrigger.
 */
package com.melvania.driver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class AppModule_ProvideDisconnectTriggerFactory implements Factory<PublishSubject<Unit>> {
    private final AppModule module;

    public AppModule_ProvideDisconnectTriggerFactory(final AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideDisconnectTriggerFactory create(final AppModule module) {
        return new AppModule_ProvideDisconnectTriggerFactory(module);
    }

    public static PublishSubject<Unit> provideInstance(final AppModule module) {
        return proxyProvideDisconnectTrigger(module);
    }

    public static PublishSubject<Unit> proxyProvideDisconnectTrigger(final AppModule appModule) {
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // instead of returning it.
        return Preconditions.checkNotNull(appModule.provideDisconnectTrigger(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PublishSubject<Unit> get() {
        // Each call reaches the module again; whether the same subject comes back depends on the
        // module.
        return provideInstance(this.module);
    }
}
