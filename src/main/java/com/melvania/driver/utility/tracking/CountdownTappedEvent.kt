package com.melvania.driver.utility.tracking

/**
 * Tracked when the countdown button of an alternative button is tapped
 */
object CountdownTappedEvent : TrackingEvent("countdown_tapped")
