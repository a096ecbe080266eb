package com.melvania.driver.features.ride.summary.domain

import nucleus.state.core.Event

/**
 * Dismiss ride summary
 */
object DismissRideSummary : Event
