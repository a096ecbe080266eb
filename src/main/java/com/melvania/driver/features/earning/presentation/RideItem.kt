/*
 * Ride row of the rides history list, wrapping one EarningRide.
 */
package com.melvania.driver.features.earning.presentation

import com.melvania.driver.features.earning.data.EarningRide

internal data class RideItem(val ride: EarningRide) :
    RidesHistoryItem(RidesHistoryItem.Type.RIDE)
