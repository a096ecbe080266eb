/*
 * Dagger factory for SearchAddressInputs that draws on a SearchAddressInteractor. get calls
 * provideInstance, which resolves the interactor, and then proxyProvideSearchAddressInputs. The
 * proxy calls the module method but returns the interactor it was given, cast to
 * SearchAddressInputs, instead of the module's result.
 */
package com.melvania.driver.features.address;

import com.melvania.driver.features.address.domain.SearchAddressInteractor;
import com.melvania.driver.features.address.presentation.SearchAddressInputs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressModule_ProvideSearchAddressInputsFactory implements Factory<SearchAddressInputs> {
    private final SearchAddressModule module;
    private final Provider<SearchAddressInteractor> searchAddressInteractorProvider;

    public SearchAddressModule_ProvideSearchAddressInputsFactory(SearchAddressModule module, Provider<SearchAddressInteractor> searchAddressInteractorProvider) {
        this.module = module;
        this.searchAddressInteractorProvider = searchAddressInteractorProvider;
    }

    public static SearchAddressModule_ProvideSearchAddressInputsFactory create(SearchAddressModule module, Provider<SearchAddressInteractor> searchAddressInteractorProvider) {
        return new SearchAddressModule_ProvideSearchAddressInputsFactory(module, searchAddressInteractorProvider);
    }

    @Override
    public SearchAddressInputs get() {
        return provideInstance(module, searchAddressInteractorProvider);
    }

    public static SearchAddressInputs provideInstance(SearchAddressModule module, Provider<SearchAddressInteractor> searchAddressInteractorProvider) {
        return proxyProvideSearchAddressInputs(module, searchAddressInteractorProvider.get());
    }

    public static SearchAddressInputs proxyProvideSearchAddressInputs(SearchAddressModule instance, SearchAddressInteractor searchAddressInteractor) {
        // The module's return value is discarded. The cast throws ClassCastException if the
        // interactor does not implement SearchAddressInputs, and checkNotNull then rejects a null
        // interactor.
        instance.provideSearchAddressInputs(searchAddressInteractor);
        // The interactor itself serves as the inputs.
        return Preconditions.checkNotNull((SearchAddressInputs) searchAddressInteractor, "Cannot return null from a non-@Nullable @Provides method");
    }
}
