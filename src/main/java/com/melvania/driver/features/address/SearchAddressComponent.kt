/*
 * Dagger subcomponent that exposes the address-search view holder, interactor and coordinator
 * built by SearchAddressModule. Its Builder must receive that module through setModule before
 * build, because the module has constructor arguments that Dagger cannot create.
 */
package com.melvania.driver.features.address

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.features.address.domain.SearchAddressInteractor
import com.melvania.driver.features.address.presentation.SearchAddressViewHolder
import dagger.Subcomponent

@Subcomponent(modules = [SearchAddressModule::class])
interface SearchAddressComponent : CoordinatorComponent {
	fun getViewHolder(): SearchAddressViewHolder

	fun getInteractor(): SearchAddressInteractor

	val coordinator: SearchAddressCoordinator


	@Subcomponent.Builder
	interface Builder {

		fun setModule(module: SearchAddressModule): Builder

		fun build(): SearchAddressComponent
	}
}
