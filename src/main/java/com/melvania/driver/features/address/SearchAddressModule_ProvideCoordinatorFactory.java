/*
 * Dagger factory that obtains a SearchAddressCoordinator from
 * SearchAddressModule.provideCoordinator, passing it the SearchAddressComponent taken from its
 * provider. get goes through provideInstance to proxyProvideCoordinator, which calls the module
 * and throws if it returns null. The static create and proxy methods let callers build the factory
 * or the coordinator without first holding an instance of this class.
 */
package com.melvania.driver.features.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressModule_ProvideCoordinatorFactory implements Factory<SearchAddressCoordinator> {
    private final SearchAddressModule module;
    private final Provider<SearchAddressComponent> searchAddressComponentProvider;

    public SearchAddressModule_ProvideCoordinatorFactory(SearchAddressModule module, Provider<SearchAddressComponent> searchAddressComponentProvider) {
        this.module = module;
        this.searchAddressComponentProvider = searchAddressComponentProvider;
    }

    public static SearchAddressModule_ProvideCoordinatorFactory create(SearchAddressModule module, Provider<SearchAddressComponent> searchAddressComponentProvider) {
        return new SearchAddressModule_ProvideCoordinatorFactory(module, searchAddressComponentProvider);
    }

    @Override
    public SearchAddressCoordinator get() {
        return provideInstance(module, searchAddressComponentProvider);
    }

    public static SearchAddressCoordinator provideInstance(SearchAddressModule module, Provider<SearchAddressComponent> searchAddressComponentProvider) {
        // The component is fetched from its provider on every call, and nothing is cached here.
        return proxyProvideCoordinator(module, searchAddressComponentProvider.get());
    }

    public static SearchAddressCoordinator proxyProvideCoordinator(SearchAddressModule instance, SearchAddressComponent searchAddressComponent) {
        return Preconditions.checkNotNull(instance.provideCoordinator(searchAddressComponent), "Cannot return null from a non-@Nullable @Provides method");
    }
}
