/*
 * Result action carrying the notifications that should newly be shown to the user.
 */
package com.melvania.driver.features.ride.home.domain

import com.melvania.driver.features.notifications.Notification

import com.torvelix.nucleus.InternalAction

data class NewNotificationsToDisplay(val notifications: List<Notification>) : InternalAction
