package com.melvania.driver.utility.tracking

/**
 * Tracked when the 'Customer refused the ride' field is tapped
 * on the cancel reasons screen
 */
object CancelCustomerRefusedTappedEvent : TrackingEvent("cancel_customer_refused_tapped")
