package com.melvania.driver.utility.tracking

/**
 * Tracked when the second cross icon is tapped in order to open the cancel
 * reasons page on the confirmation step screen
 */
object CancelConfirmationTappedEvent : TrackingEvent("cancel_confirmation_tapped")
