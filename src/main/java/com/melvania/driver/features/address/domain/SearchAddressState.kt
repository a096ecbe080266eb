/*
 * Immutable screen state holding the current query, the places found, and the details request
 * progress.
 */
package com.melvania.driver.features.address.domain

import com.melvania.driver.features.address.data.Place

data class SearchAddressState(
    val query: String,
    val results: List<Place>,
    val requestState: SearchAddressRequestState
)
