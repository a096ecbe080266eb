package com.melvania.driver.utility.tracking

/**
 * Tracked when the button with the call icon is tapped in
 * the screen where it shows that the ride has been cancelled
 */
object CancelCallTappedEvent : TrackingEvent("cancel_call_tapped")
