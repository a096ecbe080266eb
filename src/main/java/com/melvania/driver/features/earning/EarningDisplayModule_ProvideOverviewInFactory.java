/*
 * Supplies the OverviewIn binding by taking an EarningOverviewPresenter from its provider and
 * returning that same presenter as the interface. get() goes through provideInstance(), which
 * resolves the presenter, and then through the proxy, which calls the module method, checks the
 * presenter for null and returns it. The factory keeps nothing between calls, so whether callers
 * share one presenter depends only on the provider passed in.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.presentation.overview.EarningOverviewPresenter;
import com.melvania.driver.features.earning.presentation.overview.OverviewIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningDisplayModule_ProvideOverviewInFactory implements Factory<OverviewIn> {
    private final EarningDisplayModule module;
    private final Provider<EarningOverviewPresenter> overviewPresenterProvider;

    public EarningDisplayModule_ProvideOverviewInFactory(EarningDisplayModule module, Provider<EarningOverviewPresenter> overviewPresenterProvider) {
        this.module = module;
        this.overviewPresenterProvider = overviewPresenterProvider;
    }

    @Override
    public OverviewIn get() {
        return provideInstance(module, overviewPresenterProvider);
    }

    public static EarningDisplayModule_ProvideOverviewInFactory create(EarningDisplayModule module, Provider<EarningOverviewPresenter> overviewPresenterProvider) {
        return new EarningDisplayModule_ProvideOverviewInFactory(module, overviewPresenterProvider);
    }

    public static OverviewIn provideInstance(EarningDisplayModule module, Provider<EarningOverviewPresenter> overviewPresenterProvider) {
        return proxyProvideOverviewIn(module, overviewPresenterProvider.get());
    }

    /**
     * The module's return value is not used, and the result is exactly the presenter argument. A
     * null presenter raises a NullPointerException only after the module method has already run
     * with it.
     */
    public static OverviewIn proxyProvideOverviewIn(EarningDisplayModule instance, EarningOverviewPresenter overviewPresenter) {
        // The presenter itself is bound as the interface.
        instance.provideOverviewIn(overviewPresenter);
        Preconditions.checkNotNull(overviewPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return overviewPresenter;
    }
}
