/*
 * The factory's get(), provideInstance() and proxy form a chain. get() hands its stored module and
 * providers to provideInstance(), which resolves an interactor and a calendar and passes them to
 * the proxy. In the proxy, EarningDisplayModule builds the presenter, and a null result is
 * rejected before it is returned.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.domain.EarningInteractor;
import com.melvania.driver.features.earning.presentation.EarningRidesHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the rides history presenter from an interactor and a CalendarProvider. Every get()
 * invokes the module again, and no instance is cached.
 */
public final class EarningDisplayModule_ProvideRideHistoryPresenterFactory implements Factory<EarningRidesHistoryPresenter> {
    private final EarningDisplayModule module;
    private final Provider<EarningInteractor> interactorProvider;
    private final Provider<app.time.CalendarProvider> calendarProvider;

    public EarningDisplayModule_ProvideRideHistoryPresenterFactory(EarningDisplayModule module, Provider<EarningInteractor> interactorProvider, Provider<app.time.CalendarProvider> calendarProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.calendarProvider = calendarProvider;
    }

    @Override
    public EarningRidesHistoryPresenter get() {
        return provideInstance(module, interactorProvider, calendarProvider);
    }

    public static EarningDisplayModule_ProvideRideHistoryPresenterFactory create(EarningDisplayModule module, Provider<EarningInteractor> interactorProvider, Provider<app.time.CalendarProvider> calendarProvider) {
        return new EarningDisplayModule_ProvideRideHistoryPresenterFactory(module, interactorProvider, calendarProvider);
    }

    public static EarningRidesHistoryPresenter provideInstance(EarningDisplayModule module, Provider<EarningInteractor> interactorProvider, Provider<app.time.CalendarProvider> calendarProvider) {
        // The interactor is resolved before the calendar because Java evaluates arguments left to
        // right, so a failing interactor provider stops the call before the calendar provider is
        // used.
        return proxyProvideRideHistoryPresenter(module, interactorProvider.get(), calendarProvider.get());
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with this message when the module
     * returns null, so a null presenter never leaves this method.
     */
    public static EarningRidesHistoryPresenter proxyProvideRideHistoryPresenter(EarningDisplayModule instance, EarningInteractor interactor, app.time.CalendarProvider calendar) {
        return Preconditions.checkNotNull(
                instance.provideRideHistoryPresenter(interactor, calendar),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
