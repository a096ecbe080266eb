package com.melvania.driver.features.ride.summary.domain

import com.melvania.driver.core.model.Price

/**
 * State of the ride summary.
 */
data class RideSummaryState(
        val summary: Price? = null
)
