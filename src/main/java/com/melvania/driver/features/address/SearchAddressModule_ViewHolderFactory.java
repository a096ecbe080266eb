/*
 * Dagger factory that assembles a SearchAddressViewHolder from a presenter, inputs and outputs.
 * get forwards the stored module and three providers to provideInstance, which resolves them in
 * that order and passes the results to proxyViewHolder. That method calls the module's viewHolder
 * method and throws if it returns null. The inputs and outputs factories in this package return
 * the interactor and the presenter they are given, cast to those interfaces.
 */
package com.melvania.driver.features.address;

import com.melvania.driver.features.address.presentation.SearchAddressInputs;
import com.melvania.driver.features.address.presentation.SearchAddressOutputs;
import com.melvania.driver.features.address.presentation.SearchAddressPresenter;
import com.melvania.driver.features.address.presentation.SearchAddressViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressModule_ViewHolderFactory implements Factory<SearchAddressViewHolder> {
    private final SearchAddressModule module;
    private final Provider<SearchAddressPresenter> searchAddressPresenterProvider;
    private final Provider<SearchAddressInputs> searchAddressInputsProvider;
    private final Provider<SearchAddressOutputs> searchAddressOutputsProvider;

    public SearchAddressModule_ViewHolderFactory(SearchAddressModule module, Provider<SearchAddressPresenter> searchAddressPresenterProvider, Provider<SearchAddressInputs> searchAddressInputsProvider, Provider<SearchAddressOutputs> searchAddressOutputsProvider) {
        this.module = module;
        this.searchAddressPresenterProvider = searchAddressPresenterProvider;
        this.searchAddressInputsProvider = searchAddressInputsProvider;
        this.searchAddressOutputsProvider = searchAddressOutputsProvider;
    }

    public static SearchAddressModule_ViewHolderFactory create(SearchAddressModule module, Provider<SearchAddressPresenter> searchAddressPresenterProvider, Provider<SearchAddressInputs> searchAddressInputsProvider, Provider<SearchAddressOutputs> searchAddressOutputsProvider) {
        return new SearchAddressModule_ViewHolderFactory(module, searchAddressPresenterProvider, searchAddressInputsProvider, searchAddressOutputsProvider);
    }

    @Override
    public SearchAddressViewHolder get() {
        return provideInstance(module, searchAddressPresenterProvider, searchAddressInputsProvider, searchAddressOutputsProvider);
    }

    public static SearchAddressViewHolder provideInstance(SearchAddressModule module, Provider<SearchAddressPresenter> searchAddressPresenterProvider, Provider<SearchAddressInputs> searchAddressInputsProvider, Provider<SearchAddressOutputs> searchAddressOutputsProvider) {
        // Each provider is resolved on every call, in the order presenter, inputs, outputs.
        // Resolving inputs or outputs can in turn resolve an interactor or a presenter through
        // their own providers.
        return proxyViewHolder(module, searchAddressPresenterProvider.get(), searchAddressInputsProvider.get(), searchAddressOutputsProvider.get());
    }

    public static SearchAddressViewHolder proxyViewHolder(SearchAddressModule instance, SearchAddressPresenter searchAddressPresenter, SearchAddressInputs searchAddressInputs, SearchAddressOutputs searchAddressOutputs) {
        // checkNotNull turns a null view holder into a NullPointerException with the message below
        // instead of returning null.
        return Preconditions.checkNotNull(instance.viewHolder(searchAddressPresenter, searchAddressInputs, searchAddressOutputs), "Cannot return null from a non-@Nullable @Provides method");
    }
}
