package com.melvania.driver.utility.tracking

/**
 * Tracked when the 'Missed the customer' field is tapped
 * on the cancel reasons screen
 */
object CancelMissingCustomerTappedEvent : TrackingEvent("cancel_missing_customer_tapped")
