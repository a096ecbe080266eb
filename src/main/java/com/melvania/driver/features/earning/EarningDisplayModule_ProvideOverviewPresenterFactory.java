/*
 * Builds the EarningOverviewPresenter by passing an interactor and a LocaleProvider to
 * EarningDisplayModule's provideOverviewPresenter. Each get() resolves both dependencies from
 * their providers and hands them to the proxy, which rejects a null result. The factory caches
 * nothing, so each call returns whatever the module builds for that pair.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.domain.EarningInteractor;
import com.melvania.driver.features.earning.presentation.overview.EarningOverviewPresenter;
import com.melvania.driver.utility.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningDisplayModule_ProvideOverviewPresenterFactory implements Factory<EarningOverviewPresenter> {
    private final EarningDisplayModule module;
    private final Provider<EarningInteractor> interactorProvider;
    private final Provider<LocaleProvider> localeProvider;

    public EarningDisplayModule_ProvideOverviewPresenterFactory(EarningDisplayModule module, Provider<EarningInteractor> interactorProvider, Provider<LocaleProvider> localeProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public EarningOverviewPresenter get() {
        return provideInstance(module, interactorProvider, localeProvider);
    }

    public static EarningDisplayModule_ProvideOverviewPresenterFactory create(EarningDisplayModule module, Provider<EarningInteractor> interactorProvider, Provider<LocaleProvider> localeProvider) {
        return new EarningDisplayModule_ProvideOverviewPresenterFactory(module, interactorProvider, localeProvider);
    }

    public static EarningOverviewPresenter provideInstance(EarningDisplayModule module, Provider<EarningInteractor> interactorProvider, Provider<LocaleProvider> localeProvider) {
        // Java evaluates arguments left to right, so the interactor is fetched before the locale.
        // If the interactor provider throws, the locale provider is never called.
        return proxyProvideOverviewPresenter(module, interactorProvider.get(), localeProvider.get());
    }

    /**
     * A null return from the module becomes a NullPointerException with this message instead of
     * reaching the caller.
     */
    public static EarningOverviewPresenter proxyProvideOverviewPresenter(EarningDisplayModule instance, EarningInteractor interactor, LocaleProvider localeProvider) {
        return Preconditions.checkNotNull(
                instance.provideOverviewPresenter(interactor, localeProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
