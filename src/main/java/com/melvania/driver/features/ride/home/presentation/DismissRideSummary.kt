package com.melvania.driver.features.ride.home.presentation

import com.torvelix.nucleus.ExternalAction as ViewAction

/**
 * Dismiss the ride summary
 */
object DismissRideSummary : ViewAction
