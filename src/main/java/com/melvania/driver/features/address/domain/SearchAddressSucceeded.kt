/*
 * Internal change that carries the list of places returned by a successful address search.
 */
package com.melvania.driver.features.address.domain

import com.melvania.driver.features.address.data.Place

import com.torvelix.nucleus.InternalAction as Change

data class SearchAddressSucceeded(val results: List<Place>) : Change
