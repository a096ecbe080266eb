/*
 * Dagger module that wires the address-search feature. The repository wraps a Retrofit-created
 * AddressApi plus a scheduler. The interactor combines the position interactor, the repository and
 * the observer and callback given to this module. The presenter wraps the interactor, and the view
 * holder is built on the parent ViewGroup. The interactor also serves as the view's
 * SearchAddressInputs and the presenter as its SearchAddressOutputs.
 */
package com.melvania.driver.features.address

import android.view.ViewGroup
import com.melvania.driver.core.model.Location
import com.melvania.driver.features.address.data.AddressApi
import com.melvania.driver.features.address.data.AddressRepository
import com.melvania.driver.features.address.data.AddressRepositoryImpl
import com.melvania.driver.features.address.domain.SearchAddressInteractor
import com.melvania.driver.features.address.domain.SearchAddressInteractorImpl
import com.melvania.driver.features.address.presentation.SearchAddressInputs
import com.melvania.driver.features.address.presentation.SearchAddressOutputs
import com.melvania.driver.features.address.presentation.SearchAddressPresenter
import com.melvania.driver.features.address.presentation.SearchAddressViewHolder
import com.melvania.driver.service.position.PositionInteractor
import dagger.Module
import dagger.Provides
import io.reactivex.Observer
import io.reactivex.Scheduler
import retrofit2.Retrofit

/**
 * The parent view, location observer and end callback are runtime values, so this module is built
 * by hand and passed to SearchAddressComponent.Builder.setModule.
 */
@Module
class SearchAddressModule(
	private val parent: ViewGroup,
	private val selectedLocation: Observer<Location>,
	private val onInteractionEnded: () -> Any
) {

	/*
	 * Repository
	 */

	@Provides
	fun addressRepository(
		retrofit: Retrofit,
		ioScheduler: Scheduler
	): AddressRepository = AddressRepositoryImpl(retrofit.create(AddressApi::class.java), ioScheduler)

	/*
	 * Coordinators
	 */

	@Provides
	fun provideCoordinator(searchAddressComponent: SearchAddressComponent) = SearchAddressCoordinator(searchAddressComponent)

	/*
	 * Interactors
	 */

	@Provides
	fun provideSearchAddressInteractor(
		scheduler: Scheduler,
		addressRepository: AddressRepository,
		positionInteractor: PositionInteractor
	): SearchAddressInteractor = SearchAddressInteractorImpl(
		positionInteractor,
		addressRepository,
		onInteractionEnded,
		scheduler,
		selectedLocation
	)

	/*
	 * Presenters
	 */

	@Provides
	fun provideSearchAddressPresenter(searchAddressInteractor: SearchAddressInteractor): SearchAddressPresenter =
		SearchAddressPresenter(searchAddressInteractor)

	/*
	 * ViewHolders
	 */

	@Provides
	fun viewHolder(
		searchAddressPresenter: SearchAddressPresenter,
		searchAddressInputs: SearchAddressInputs,
		searchAddressOutputs: SearchAddressOutputs
	): SearchAddressViewHolder = SearchAddressViewHolder(
		parent
	).apply {
		// Assigned inside apply, so the holder is already wired when
		// SearchAddressCoordinator.start calls addOnRootView on it.
		presenter = searchAddressPresenter
		// Bound to the interactor by provideSearchAddressInputs, so input from the view goes to
		// the interactor without passing through the presenter.
		inputs = searchAddressInputs
		// Provided by provideSearchAddressOutputs from a SearchAddressPresenter, so what the view
		// shows comes from a presenter.
		outputs = searchAddressOutputs
	}

	/*
	 * Inputs
	 */

	@Provides
	fun provideSearchAddressInputs(searchAddressInteractor: SearchAddressInteractor): SearchAddressInputs = searchAddressInteractor

	/*
	 * Outputs
	 */

	@Provides
	fun provideSearchAddressOutputs(searchAddressPresenter: SearchAddressPresenter): SearchAddressOutputs = searchAddressPresenter
}
