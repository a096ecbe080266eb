/*
 * View action that carries the chosen address's place URL and starts a details fetch.
 */
package com.melvania.driver.features.address.domain

data class RequestPlaceDetails(val placeUrl: String) : SearchAddressViewAction
