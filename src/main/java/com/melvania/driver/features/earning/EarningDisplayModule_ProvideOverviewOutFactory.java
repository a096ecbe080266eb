/*
 * Supplies the OverviewOut binding by resolving an EarningOverviewPresenter from its provider and
 * returning that presenter typed as the interface. The call runs from get() through
 * provideInstance(), which fetches the presenter, to the proxy, which invokes the module,
 * null-checks the presenter and returns it. Nothing is stored besides the module and the provider,
 * so any sharing of the presenter comes from the provider.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.presentation.overview.EarningOverviewPresenter;
import com.melvania.driver.features.earning.presentation.overview.OverviewOut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningDisplayModule_ProvideOverviewOutFactory implements Factory<OverviewOut> {
    private final EarningDisplayModule module;
    private final Provider<EarningOverviewPresenter> overviewPresenterProvider;

    public EarningDisplayModule_ProvideOverviewOutFactory(EarningDisplayModule module, Provider<EarningOverviewPresenter> overviewPresenterProvider) {
        this.module = module;
        this.overviewPresenterProvider = overviewPresenterProvider;
    }

    @Override
    public OverviewOut get() {
        return provideInstance(module, overviewPresenterProvider);
    }

    public static EarningDisplayModule_ProvideOverviewOutFactory create(EarningDisplayModule module, Provider<EarningOverviewPresenter> overviewPresenterProvider) {
        return new EarningDisplayModule_ProvideOverviewOutFactory(module, overviewPresenterProvider);
    }

    public static OverviewOut provideInstance(EarningDisplayModule module, Provider<EarningOverviewPresenter> overviewPresenterProvider) {
        return proxyProvideOverviewOut(module, overviewPresenterProvider.get());
    }

    /**
     * The result is the presenter argument itself, not the module's return value. A null argument
     * still reaches the module method before the check throws a NullPointerException.
     */
    public static OverviewOut proxyProvideOverviewOut(EarningDisplayModule instance, EarningOverviewPresenter overviewPresenter) {
        // The presenter itself is bound as the interface.
        instance.provideOverviewOut(overviewPresenter);
        Preconditions.checkNotNull(overviewPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return overviewPresenter;
    }
}
