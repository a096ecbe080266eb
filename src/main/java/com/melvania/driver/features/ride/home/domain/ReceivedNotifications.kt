/*
 * Carries the list of notifications received as a view action for the home screen.
 */
package com.melvania.driver.features.ride.home.domain

import com.melvania.driver.features.notifications.Notification

import com.torvelix.nucleus.ExternalAction as ViewAction

data class ReceivedNotifications(

    /**
     * List of notifications
     */
    val notifications: List<Notification>

) : ViewAction
