/*
 * Supplies an AddressApi by asking the search module to build it from a Retrofit instance taken
 * from the provider. get goes through provideInstance and then proxyProvideAddressApi, so each
 * call builds a new one. A null result from the module is rejected.
 */
package com.melvania.driver.features.address.legacy;

import com.melvania.driver.features.address.data.AddressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LegacySearchComponent_SearchModule_ProvideAddressApiFactory implements Factory<AddressApi> {
    private Provider<Retrofit> retrofitProvider;

    private LegacySearchComponent.SearchModule module;

    public LegacySearchComponent_SearchModule_ProvideAddressApiFactory(LegacySearchComponent.SearchModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static LegacySearchComponent_SearchModule_ProvideAddressApiFactory create(LegacySearchComponent.SearchModule module, Provider<Retrofit> retrofitProvider) {
        return new LegacySearchComponent_SearchModule_ProvideAddressApiFactory(module, retrofitProvider);
    }

    public static AddressApi provideInstance(LegacySearchComponent.SearchModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideAddressApi(module, (Retrofit)retrofitProvider.get());
    }

    public static AddressApi proxyProvideAddressApi(LegacySearchComponent.SearchModule module, Retrofit retrofit) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return (AddressApi)Preconditions.checkNotNull(module.provideAddressApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressApi get() {
        // Nothing is cached here; each call fetches Retrofit and builds a new AddressApi.
        return provideInstance(this.module, this.retrofitProvider);
    }
}
