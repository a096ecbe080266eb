package com.melvania.driver.utility.tracking

/**
 * Tracked when the button that allow the passenger to not be charged for a ride is tapped on the screen
 * that confirm the cancellation of a ride
 */
object CancelDoNotChargeCustomerTappedEvent : TrackingEvent("cancel_do_not_charge_customer_tapped")
