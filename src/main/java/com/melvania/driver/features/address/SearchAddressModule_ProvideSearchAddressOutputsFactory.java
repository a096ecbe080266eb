/*
 * Dagger factory for SearchAddressOutputs backed by a SearchAddressPresenter. get runs
 * provideInstance, which resolves the presenter, and then proxyProvideSearchAddressOutputs. That
 * method calls the module with the presenter but returns the presenter itself, cast to
 * SearchAddressOutputs, instead of the module's result.
 */
package com.melvania.driver.features.address;

import com.melvania.driver.features.address.presentation.SearchAddressOutputs;
import com.melvania.driver.features.address.presentation.SearchAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressModule_ProvideSearchAddressOutputsFactory implements Factory<SearchAddressOutputs> {
    private final SearchAddressModule module;
    private final Provider<SearchAddressPresenter> searchAddressPresenterProvider;

    public SearchAddressModule_ProvideSearchAddressOutputsFactory(SearchAddressModule module, Provider<SearchAddressPresenter> searchAddressPresenterProvider) {
        this.module = module;
        this.searchAddressPresenterProvider = searchAddressPresenterProvider;
    }

    public static SearchAddressModule_ProvideSearchAddressOutputsFactory create(SearchAddressModule module, Provider<SearchAddressPresenter> searchAddressPresenterProvider) {
        return new SearchAddressModule_ProvideSearchAddressOutputsFactory(module, searchAddressPresenterProvider);
    }

    @Override
    public SearchAddressOutputs get() {
        return provideInstance(module, searchAddressPresenterProvider);
    }

    public static SearchAddressOutputs provideInstance(SearchAddressModule module, Provider<SearchAddressPresenter> searchAddressPresenterProvider) {
        // The presenter is resolved from its provider on every call.
        return proxyProvideSearchAddressOutputs(module, searchAddressPresenterProvider.get());
    }

    public static SearchAddressOutputs proxyProvideSearchAddressOutputs(SearchAddressModule instance, SearchAddressPresenter searchAddressPresenter) {
        // The module's return value is dropped. The cast throws ClassCastException if the
        // presenter does not implement SearchAddressOutputs, and checkNotNull then rejects a null
        // presenter.
        instance.provideSearchAddressOutputs(searchAddressPresenter);
        // The presenter itself serves as the outputs.
        return Preconditions.checkNotNull((SearchAddressOutputs) searchAddressPresenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
