/*
 * Common type for cancel-screen actions, which lets them travel as a RideViewAction too.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.melvania.driver.features.ride.ride.domain.RideViewAction

interface CancelRideViewAction : RideViewAction
