/*
 * Dagger subcomponent that injects the legacy address search fragment. Its module builds
 * AddressApi with the Retrofit instance supplied by the parent graph.
 */
package com.melvania.driver.features.address.legacy

import com.melvania.driver.features.address.data.AddressApi
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import retrofit2.Retrofit

@Subcomponent(modules = [LegacySearchComponent.SearchModule::class])
interface LegacySearchComponent {

    fun inject(fragment: LegacySearchAddressFragment)

    @Module
    class SearchModule {

        @Provides
        fun provideAddressApi(retrofit: Retrofit): AddressApi {
            return retrofit.create(AddressApi::class.java)
        }
    }
}
