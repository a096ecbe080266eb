/*
 * The two driver states that select the status notification builder.
 */
package com.melvania.driver.service.notification

enum class DriverStatus {
    AVAILABLE,
    UNAVAILABLE
}
