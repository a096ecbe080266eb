package com.melvania.driver.features.ride.summary.domain

import com.torvelix.nucleus.ExternalAction as Event

/**
 * Dismiss ride summary
 */
object DismissRideSummary : Event
