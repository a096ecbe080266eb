/*
 * Dagger factory that builds a SearchAddressPresenter by passing a SearchAddressInteractor to
 * SearchAddressModule.provideSearchAddressPresenter. Control flows from get to provideInstance,
 * which resolves the interactor provider, and on to proxyProvideSearchAddressPresenter, which
 * calls the module and refuses a null result. The module and provider are fixed at construction,
 * and nothing is cached between calls.
 */
package com.melvania.driver.features.address;

import com.melvania.driver.features.address.domain.SearchAddressInteractor;
import com.melvania.driver.features.address.presentation.SearchAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressModule_ProvideSearchAddressPresenterFactory implements Factory<SearchAddressPresenter> {
    private final SearchAddressModule module;
    private final Provider<SearchAddressInteractor> searchAddressInteractorProvider;

    public SearchAddressModule_ProvideSearchAddressPresenterFactory(SearchAddressModule module, Provider<SearchAddressInteractor> searchAddressInteractorProvider) {
        this.module = module;
        this.searchAddressInteractorProvider = searchAddressInteractorProvider;
    }

    public static SearchAddressModule_ProvideSearchAddressPresenterFactory create(SearchAddressModule module, Provider<SearchAddressInteractor> searchAddressInteractorProvider) {
        return new SearchAddressModule_ProvideSearchAddressPresenterFactory(module, searchAddressInteractorProvider);
    }

    @Override
    public SearchAddressPresenter get() {
        return provideInstance(module, searchAddressInteractorProvider);
    }

    public static SearchAddressPresenter provideInstance(SearchAddressModule module, Provider<SearchAddressInteractor> searchAddressInteractorProvider) {
        // The interactor provider is resolved on each call, so whether presenters share one
        // interactor depends on how that provider is scoped.
        return proxyProvideSearchAddressPresenter(module, searchAddressInteractorProvider.get());
    }

    public static SearchAddressPresenter proxyProvideSearchAddressPresenter(SearchAddressModule instance, SearchAddressInteractor searchAddressInteractor) {
        // A null presenter from the module ends in a NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideSearchAddressPresenter(searchAddressInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
