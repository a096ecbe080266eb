package com.melvania.driver.utility.tracking

/**
 * Tracked for closing several modules
 */
object CrossTappedEvent : TrackingEvent("cross_tapped")
