package com.melvania.driver.service.notification

/**
 * Shows the system notifications of the logged-in session: bind() subscribes to the
 * notification streams, clear() removes every notification shown and ends the subscriptions.
 */
interface NotificationDisplay {
    fun bind()
    fun clear()
}
