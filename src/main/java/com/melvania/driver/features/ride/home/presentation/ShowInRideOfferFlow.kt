/*
 * External action carrying the offered ride for the in-ride offer flow.
 */
package com.melvania.driver.features.ride.home.presentation

import com.melvania.driver.core.model.Ride
import com.torvelix.nucleus.ExternalAction as Flow

data class ShowInRideOfferFlow(val rideOffered: Ride) : Flow
