/*
 * Whether a notification is shown or hidden.
 */
package com.melvania.driver.service.notification

enum class NotificationStatus {
    VISIBLE,
    GONE
}
