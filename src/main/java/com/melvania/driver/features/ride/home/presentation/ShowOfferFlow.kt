/*
 * External action carrying the offered ride for the offer flow.
 */
package com.melvania.driver.features.ride.home.presentation

import com.melvania.driver.core.model.Ride
import com.torvelix.nucleus.ExternalAction as Flow

data class ShowOfferFlow(val rideOffered: Ride) : Flow
