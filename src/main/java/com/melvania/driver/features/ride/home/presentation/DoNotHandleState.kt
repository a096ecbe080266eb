package com.melvania.driver.features.ride.home.presentation

import com.torvelix.nucleus.ExternalAction as ViewAction

/**
 * Notify the system not to handle another Ride State
 */
object DoNotHandleState : ViewAction
