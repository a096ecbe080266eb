/*
 * Internal action that carries the Location fetched for a selected place.
 */
package com.melvania.driver.features.address.domain

import com.melvania.driver.core.model.Location

import com.torvelix.nucleus.InternalAction

data class DisplayPlaceDetails(val placeInformation: Location) : InternalAction
