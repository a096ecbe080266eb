package com.melvania.driver.utility.tracking

/**
 * Tracked when the call customer button is tapped
 */
object CallTappedEvent : TrackingEvent("call_tapped")
