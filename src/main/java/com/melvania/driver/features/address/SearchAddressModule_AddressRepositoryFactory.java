/*
 * Dagger factory that supplies an AddressRepository by asking SearchAddressModule to build one
 * from a Retrofit instance and an IO Scheduler. get delegates to provideInstance, which resolves
 * both providers, and proxyAddressRepository then calls the module and rejects a null result. No
 * instance is stored, so each get call resolves the providers and calls the module again.
 */
package com.melvania.driver.features.address;

import com.melvania.driver.features.address.data.AddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class SearchAddressModule_AddressRepositoryFactory implements Factory<AddressRepository> {
    private final SearchAddressModule module;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Scheduler> ioSchedulerProvider;

    public SearchAddressModule_AddressRepositoryFactory(SearchAddressModule module, Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    public static SearchAddressModule_AddressRepositoryFactory create(SearchAddressModule module, Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider) {
        return new SearchAddressModule_AddressRepositoryFactory(module, retrofitProvider, ioSchedulerProvider);
    }

    @Override
    public AddressRepository get() {
        return provideInstance(module, retrofitProvider, ioSchedulerProvider);
    }

    public static AddressRepository provideInstance(SearchAddressModule module, Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider) {
        // Providers are resolved in argument order, so Retrofit is fetched before the Scheduler.
        return proxyAddressRepository(module, retrofitProvider.get(), ioSchedulerProvider.get());
    }

    public static AddressRepository proxyAddressRepository(SearchAddressModule instance, Retrofit retrofit, Scheduler ioScheduler) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.addressRepository(retrofit, ioScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
