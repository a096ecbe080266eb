/*
 * Carries the previous ride's notification as a view action for the home screen.
 */
package com.melvania.driver.features.ride.home.domain

import com.torvelix.nucleus.ExternalAction as ViewAction

data class ReceivedPreviousRide(

    /**
     * Info concerning the previous ride
     */
    val previousRideNotification: PreviousRideNotification
) : ViewAction
