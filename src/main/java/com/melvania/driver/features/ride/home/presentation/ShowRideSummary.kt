/*
 * External action carrying only a ride id, for the ride summary.
 */
package com.melvania.driver.features.ride.home.presentation

import com.torvelix.nucleus.ExternalAction as Flow

data class ShowRideSummary(val rideId: String) : Flow
