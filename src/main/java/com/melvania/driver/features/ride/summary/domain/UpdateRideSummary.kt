/*
 * Action carrying a loaded price; the reducer stores it as the summary.
 */
package com.melvania.driver.features.ride.summary.domain

import com.melvania.driver.core.model.Price
import com.torvelix.nucleus.ExternalAction as Event

data class UpdateRideSummary(val price: Price) : Event
