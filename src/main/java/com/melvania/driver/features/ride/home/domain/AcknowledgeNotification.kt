package com.melvania.driver.features.ride.home.domain

/**
 * Acknowledges the notification
 */
data class AcknowledgeNotification(val notificationId: String) : HomeViewAction
