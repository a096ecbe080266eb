/*
 * Home screen state: the notifications to show plus an optional previous-ride notification.
 */
package com.melvania.driver.features.ride.home.domain

import com.melvania.driver.features.notifications.Notification

data class HomeState(
    val notifications: List<Notification> = listOf(),
    val previousRideNotification: PreviousRideNotification?
)
