package com.melvania.driver.features.ride.home.presentation

import app.common.action.ViewAction

/**
 * Dismiss the ride summary
 */
object DismissRideSummary : ViewAction
