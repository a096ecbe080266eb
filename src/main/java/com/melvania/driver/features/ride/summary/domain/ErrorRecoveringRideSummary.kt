package com.melvania.driver.features.ride.summary.domain

import nucleus.state.core.Event

/**
 * Error while loading summary information
 */
object ErrorRecoveringRideSummary : Event
