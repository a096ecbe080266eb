package com.melvania.driver.service.notification

/**
 * Visibility state of the ride-cancelled notification for a given ride.
 */
data class CancelNotification(
    val status: NotificationStatus,
    val rideId: String
)
