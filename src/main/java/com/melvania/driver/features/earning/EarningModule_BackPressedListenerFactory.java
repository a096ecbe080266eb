/*
 * Supplies EarningActivity.BackPressedListener by resolving an EarningCoordinator from its
 * provider and returning that coordinator as the listener. get() goes through provideInstance(),
 * which fetches the coordinator, to the proxy, which calls the module and null-checks the
 * coordinator.
 */
package com.melvania.driver.features.earning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningModule_BackPressedListenerFactory implements Factory<EarningActivity.BackPressedListener> {
    private final EarningModule module;
    private final Provider<EarningCoordinator> coordinatorProvider;

    public EarningModule_BackPressedListenerFactory(EarningModule module, Provider<EarningCoordinator> coordinatorProvider) {
        this.module = module;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public EarningActivity.BackPressedListener get() {
        return provideInstance(module, coordinatorProvider);
    }

    public static EarningModule_BackPressedListenerFactory create(EarningModule module, Provider<EarningCoordinator> coordinatorProvider) {
        return new EarningModule_BackPressedListenerFactory(module, coordinatorProvider);
    }

    public static EarningActivity.BackPressedListener provideInstance(EarningModule module, Provider<EarningCoordinator> coordinatorProvider) {
        return proxyBackPressedListener(module, coordinatorProvider.get());
    }

    /**
     * The module's return value is not used, and the result is the coordinator argument itself. A
     * null coordinator is passed to backPressedListener before the NullPointerException is thrown.
     */
    public static EarningActivity.BackPressedListener proxyBackPressedListener(EarningModule instance, EarningCoordinator coordinator) {
        // The coordinator itself is bound as the listener.
        instance.backPressedListener(coordinator);
        Preconditions.checkNotNull(coordinator, "Cannot return null from a non-@Nullable @Provides method");
        return coordinator;
    }
}
