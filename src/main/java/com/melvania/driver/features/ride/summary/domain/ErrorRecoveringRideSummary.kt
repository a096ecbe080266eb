package com.melvania.driver.features.ride.summary.domain

import com.torvelix.nucleus.ExternalAction as Event

/**
 * Error while loading summary information
 */
object ErrorRecoveringRideSummary : Event
