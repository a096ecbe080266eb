/*
 * Maps a possibly null list of DTOs and returns an empty list for null.
 */
package com.melvania.driver.features.notifications

fun ArrayList<NotificationDto>?.toNotifications(): List<Notification> = this?.map {
    it.toNotification()
} ?: emptyList()
