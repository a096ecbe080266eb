/*
 * Immutable data for the overview screen. Only tipping may be null, and revenuePerDay maps an Int
 * key to a PriceTag.
 */
package com.melvania.driver.features.earning.domain

import com.melvania.driver.core.model.PriceTag
import com.melvania.driver.features.earning.data.EarningMetadata

data class OverviewState(
    val currentDay: Int,
    val tipping: PriceTag?,
    val revenue: PriceTag,
    val rideNumber: Int,
    val revenuePerDay: Map<Int, PriceTag>,
    val metadata: List<EarningMetadata>
)
