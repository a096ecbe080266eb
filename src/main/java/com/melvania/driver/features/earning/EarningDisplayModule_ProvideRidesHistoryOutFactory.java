/*
 * Supplies the RidesHistoryOut binding by resolving an EarningRidesHistoryPresenter from its
 * provider and handing back that same presenter typed as the interface. get() calls
 * provideInstance(), which fetches the presenter and passes it to the proxy. The proxy runs the
 * module method, checks the presenter for null and returns it. No instance is kept between calls,
 * so each get() asks the provider again.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.presentation.EarningRidesHistoryPresenter;
import com.melvania.driver.features.earning.presentation.RidesHistoryOut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningDisplayModule_ProvideRidesHistoryOutFactory implements Factory<RidesHistoryOut> {
    private final EarningDisplayModule module;
    private final Provider<EarningRidesHistoryPresenter> ridesHistoryPresenterProvider;

    public EarningDisplayModule_ProvideRidesHistoryOutFactory(EarningDisplayModule module, Provider<EarningRidesHistoryPresenter> ridesHistoryPresenterProvider) {
        this.module = module;
        this.ridesHistoryPresenterProvider = ridesHistoryPresenterProvider;
    }

    @Override
    public RidesHistoryOut get() {
        return provideInstance(module, ridesHistoryPresenterProvider);
    }

    public static EarningDisplayModule_ProvideRidesHistoryOutFactory create(EarningDisplayModule module, Provider<EarningRidesHistoryPresenter> ridesHistoryPresenterProvider) {
        return new EarningDisplayModule_ProvideRidesHistoryOutFactory(module, ridesHistoryPresenterProvider);
    }

    public static RidesHistoryOut provideInstance(EarningDisplayModule module, Provider<EarningRidesHistoryPresenter> ridesHistoryPresenterProvider) {
        return proxyProvideRidesHistoryOut(module, ridesHistoryPresenterProvider.get());
    }

    /**
     * What the caller receives is the presenter argument itself, not anything the module returns.
     * A null argument reaches the module before the check throws.
     */
    public static RidesHistoryOut proxyProvideRidesHistoryOut(EarningDisplayModule instance, EarningRidesHistoryPresenter ridesHistoryPresenter) {
        // The presenter itself is bound as the interface.
        instance.provideRidesHistoryOut(ridesHistoryPresenter);
        Preconditions.checkNotNull(ridesHistoryPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return ridesHistoryPresenter;
    }
}
