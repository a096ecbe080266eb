/*
 * Tracks the progress of a place-details request: Loading while fetching, then Success or Failure.
 */
package com.melvania.driver.features.address.domain

sealed class SearchAddressRequestState {
    object Loading : SearchAddressRequestState()
    object Success : SearchAddressRequestState()
    object Failure : SearchAddressRequestState()
}
