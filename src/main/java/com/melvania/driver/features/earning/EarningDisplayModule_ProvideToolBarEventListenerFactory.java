/*
 * Supplies the toolbar event listener by calling EarningDisplayModule's
 * provideToolBarEventListener on every get(). The listener needs no dependencies, so the factory
 * holds only the module.
 */
package com.melvania.driver.features.earning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EarningDisplayModule_ProvideToolBarEventListenerFactory implements Factory<EarningViewHolderToolbarEventListener> {
    private final EarningDisplayModule module;

    public EarningDisplayModule_ProvideToolBarEventListenerFactory(EarningDisplayModule module) {
        this.module = module;
    }

    @Override
    public EarningViewHolderToolbarEventListener get() {
        return provideInstance(module);
    }

    public static EarningDisplayModule_ProvideToolBarEventListenerFactory create(EarningDisplayModule module) {
        return new EarningDisplayModule_ProvideToolBarEventListenerFactory(module);
    }

    public static EarningViewHolderToolbarEventListener provideInstance(EarningDisplayModule module) {
        return proxyProvideToolBarEventListener(module);
    }

    /**
     * A null listener from the module is turned into a NullPointerException with this message, so
     * callers can use the result without checking.
     */
    public static EarningViewHolderToolbarEventListener proxyProvideToolBarEventListener(EarningDisplayModule instance) {
        return Preconditions.checkNotNull(
                instance.provideToolBarEventListener(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
