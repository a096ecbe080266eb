package com.melvania.driver.features.ride.home.presentation

import com.torvelix.nucleus.ExternalAction as ViewAction

import io.reactivex.Observer

/**
 * Inputs of the home screen; the acknowledged notification is identified by its String id.
 */
interface HomeIn {

    /**
     * View actions
     */
    val viewActions: Observer<ViewAction>

    /**
     * Identify a [Notification] which have been acknowledged.
     */
    val acknowledgeNotification: Observer<String>

    /**
     * Identify when the driver has ended its ride
     */
    val rideEnded: Observer<String>

    /**
     * Identify when the ride summary end
     */
    val rideSummaryEnded: Observer<Unit>

}
