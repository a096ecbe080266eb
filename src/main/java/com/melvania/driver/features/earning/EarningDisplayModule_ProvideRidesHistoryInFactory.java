/*
 * Supplies the RidesHistoryIn binding by taking an EarningRidesHistoryPresenter from its provider
 * and returning that same presenter as the interface. get() passes through provideInstance(),
 * which resolves the presenter, and then through the proxy, which calls the module method,
 * null-checks the presenter and returns it. Because the factory stores only the module and the
 * provider, any sharing of the presenter between bindings must come from that provider.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.presentation.EarningRidesHistoryPresenter;
import com.melvania.driver.features.earning.presentation.RidesHistoryIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningDisplayModule_ProvideRidesHistoryInFactory implements Factory<RidesHistoryIn> {
    private final EarningDisplayModule module;
    private final Provider<EarningRidesHistoryPresenter> ridesHistoryPresenterProvider;

    public EarningDisplayModule_ProvideRidesHistoryInFactory(EarningDisplayModule module, Provider<EarningRidesHistoryPresenter> ridesHistoryPresenterProvider) {
        this.module = module;
        this.ridesHistoryPresenterProvider = ridesHistoryPresenterProvider;
    }

    @Override
    public RidesHistoryIn get() {
        return provideInstance(module, ridesHistoryPresenterProvider);
    }

    public static EarningDisplayModule_ProvideRidesHistoryInFactory create(EarningDisplayModule module, Provider<EarningRidesHistoryPresenter> ridesHistoryPresenterProvider) {
        return new EarningDisplayModule_ProvideRidesHistoryInFactory(module, ridesHistoryPresenterProvider);
    }

    public static RidesHistoryIn provideInstance(EarningDisplayModule module, Provider<EarningRidesHistoryPresenter> ridesHistoryPresenterProvider) {
        return proxyProvideRidesHistoryIn(module, ridesHistoryPresenterProvider.get());
    }

    /**
     * The module's result is discarded, and the method returns the presenter it was given. With a
     * null argument, the module method runs first and the NullPointerException follows.
     */
    public static RidesHistoryIn proxyProvideRidesHistoryIn(EarningDisplayModule instance, EarningRidesHistoryPresenter ridesHistoryPresenter) {
        // The presenter itself is bound as the interface.
        instance.provideRidesHistoryIn(ridesHistoryPresenter);
        Preconditions.checkNotNull(ridesHistoryPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return ridesHistoryPresenter;
    }
}
