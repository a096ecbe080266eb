/*
 * Ties the address-search screen to the coordinator lifecycle: start attaches the component's view
 * holder to its root view, and onRelease clears the interactor and then detaches the view holder.
 */
package com.melvania.driver.features.address

import com.melvania.driver.common.Coordinator

class SearchAddressCoordinator(
	searchAddressComponent: SearchAddressComponent
) : Coordinator<SearchAddressComponent>(searchAddressComponent) {

	override fun start() {
		component.getViewHolder().addOnRootView()
	}

	override fun onRelease() {
		component.getInteractor().clear()
		component.getViewHolder().detach()
	}
}
