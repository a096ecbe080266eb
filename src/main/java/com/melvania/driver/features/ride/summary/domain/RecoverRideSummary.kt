/*
 * Action asking for a ride's price summary, carrying that ride's id.
 */
package com.melvania.driver.features.ride.summary.domain

import com.torvelix.nucleus.ExternalAction

data class RecoverRideSummary(
        val rideId: String
) : ExternalAction
