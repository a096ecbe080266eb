/*
 * Offer visibility, and whether it is shown during an ongoing ride.
 */
package com.melvania.driver.service.notification

data class OfferNotiication(
    val status: NotificationStatus,
    val isInRide: Boolean
)
