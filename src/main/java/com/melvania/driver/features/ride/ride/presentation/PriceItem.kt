/*
 * A drawer row with an optional price and commission. hasDetails decides whether tapping sends
 * action.
 */
package com.melvania.driver.features.ride.ride.presentation

import com.torvelix.nucleus.ExternalAction
import com.melvania.driver.core.model.PriceTag

data class PriceItem(
    val price: PriceTag?,
    val commission: Double?,
    val action: ExternalAction,
    val hasDetails: Boolean
) : RideDrawerItem(Type.PRICE)
