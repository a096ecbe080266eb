/*
 * Dagger factory that builds a SearchAddressInteractor from three dependencies: a Scheduler, an
 * AddressRepository and a PositionInteractor. get passes the stored module and providers to
 * provideInstance, which resolves each provider and hands the values to
 * proxyProvideSearchAddressInteractor. That method calls the module and throws if it returns null.
 * The factory holds no result, so each get call yields whatever the module produces for freshly
 * resolved dependencies.
 */
package com.melvania.driver.features.address;

import com.melvania.driver.features.address.data.AddressRepository;
import com.melvania.driver.features.address.domain.SearchAddressInteractor;
import com.melvania.driver.service.position.PositionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class SearchAddressModule_ProvideSearchAddressInteractorFactory implements Factory<SearchAddressInteractor> {
    private final SearchAddressModule module;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<AddressRepository> addressRepositoryProvider;
    private final Provider<PositionInteractor> positionInteractorProvider;

    public SearchAddressModule_ProvideSearchAddressInteractorFactory(SearchAddressModule module, Provider<Scheduler> schedulerProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<PositionInteractor> positionInteractorProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.positionInteractorProvider = positionInteractorProvider;
    }

    public static SearchAddressModule_ProvideSearchAddressInteractorFactory create(SearchAddressModule module, Provider<Scheduler> schedulerProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<PositionInteractor> positionInteractorProvider) {
        return new SearchAddressModule_ProvideSearchAddressInteractorFactory(module, schedulerProvider, addressRepositoryProvider, positionInteractorProvider);
    }

    @Override
    public SearchAddressInteractor get() {
        return provideInstance(module, schedulerProvider, addressRepositoryProvider, positionInteractorProvider);
    }

    public static SearchAddressInteractor provideInstance(SearchAddressModule module, Provider<Scheduler> schedulerProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<PositionInteractor> positionInteractorProvider) {
        // Providers are resolved left to right: scheduler, then repository, then position
        // interactor. If an earlier provider throws, the later ones are never resolved.
        return proxyProvideSearchAddressInteractor(module, schedulerProvider.get(), addressRepositoryProvider.get(), positionInteractorProvider.get());
    }

    public static SearchAddressInteractor proxyProvideSearchAddressInteractor(SearchAddressModule instance, Scheduler scheduler, AddressRepository addressRepository, PositionInteractor positionInteractor) {
        // A null from the module becomes a NullPointerException carrying the message below, so a
        // null dependency is never passed downstream.
        return Preconditions.checkNotNull(instance.provideSearchAddressInteractor(scheduler, addressRepository, positionInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
