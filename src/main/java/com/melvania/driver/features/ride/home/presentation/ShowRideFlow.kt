/*
 * Singleton external action with no data, for the ride flow.
 */
package com.melvania.driver.features.ride.home.presentation

import com.torvelix.nucleus.ExternalAction as Flow

object ShowRideFlow : Flow
