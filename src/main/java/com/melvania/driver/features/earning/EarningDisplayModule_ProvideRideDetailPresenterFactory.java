/*
 * Builds the EarningRideDetailPresenter from three dependencies: an interactor, a
 * NumberFormatProvider and a LocaleProvider, all passed to EarningDisplayModule's
 * provideRideDetailPresenter. get() hands its stored module and providers to provideInstance(),
 * which resolves each dependency and calls the proxy. The proxy is the only step that rejects a
 * null presenter. The factory caches nothing, so every get() asks all three providers again and
 * builds a new presenter through the module.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.domain.EarningInteractor;
import com.melvania.driver.features.earning.presentation.EarningRideDetailPresenter;
import com.melvania.driver.utility.LocaleProvider;
import com.melvania.driver.utility.NumberFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningDisplayModule_ProvideRideDetailPresenterFactory implements Factory<EarningRideDetailPresenter> {
    private final EarningDisplayModule module;
    private final Provider<EarningInteractor> interactorProvider;
    private final Provider<NumberFormatProvider> numberFormatProvider;
    private final Provider<LocaleProvider> localeProvider;

    public EarningDisplayModule_ProvideRideDetailPresenterFactory(EarningDisplayModule module, Provider<EarningInteractor> interactorProvider, Provider<NumberFormatProvider> numberFormatProvider, Provider<LocaleProvider> localeProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.numberFormatProvider = numberFormatProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public EarningRideDetailPresenter get() {
        return provideInstance(module, interactorProvider, numberFormatProvider, localeProvider);
    }

    public static EarningDisplayModule_ProvideRideDetailPresenterFactory create(EarningDisplayModule module, Provider<EarningInteractor> interactorProvider, Provider<NumberFormatProvider> numberFormatProvider, Provider<LocaleProvider> localeProvider) {
        return new EarningDisplayModule_ProvideRideDetailPresenterFactory(module, interactorProvider, numberFormatProvider, localeProvider);
    }

    public static EarningRideDetailPresenter provideInstance(EarningDisplayModule module, Provider<EarningInteractor> interactorProvider, Provider<NumberFormatProvider> numberFormatProvider, Provider<LocaleProvider> localeProvider) {
        // Arguments are fetched in order: interactor, then number format, then locale. An
        // exception from an earlier provider means the later providers are never asked.
        return proxyProvideRideDetailPresenter(module, interactorProvider.get(), numberFormatProvider.get(), localeProvider.get());
    }

    /**
     * A null from provideRideDetailPresenter is turned into a NullPointerException with this
     * message, so the callers never see a null presenter.
     */
    public static EarningRideDetailPresenter proxyProvideRideDetailPresenter(EarningDisplayModule instance, EarningInteractor interactor, NumberFormatProvider numberFormatProvider, LocaleProvider localeProvider) {
        return Preconditions.checkNotNull(
                instance.provideRideDetailPresenter(interactor, numberFormatProvider, localeProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
