package com.melvania.driver.utility.tracking

/**
 * Tracked when the call icon field is tapped on the cancel screen
 */
object ConfirmationCallTappedEvent : TrackingEvent("confirmation_call_tapped")
