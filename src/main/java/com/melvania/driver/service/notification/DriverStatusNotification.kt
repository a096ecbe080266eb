/*
 * One status emission: which status to show, and whether silently.
 */
package com.melvania.driver.service.notification

data class DriverStatusNotification(
    val driverStatus: DriverStatus,
    val updateSilently: Boolean
)
