package com.melvania.driver.features.ride.home.presentation

import app.common.action.ViewAction

/**
 * Notify the system not to handle another Ride State
 */
object DoNotHandleState : ViewAction
