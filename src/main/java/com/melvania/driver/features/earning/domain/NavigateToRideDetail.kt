/*
 * External action carrying the chosen EarningRide; as a data class, two actions with equal rides
 * compare equal.
 */
package com.melvania.driver.features.earning.domain

import com.melvania.driver.features.earning.data.EarningRide
import com.torvelix.nucleus.ExternalAction

data class NavigateToRideDetail(val ride: EarningRide) : ExternalAction
