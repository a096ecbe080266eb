package com.melvania.driver.utility.tracking

/**
 * Tracked for the Above drawer module
 */
object AboveDrawerTappedEvent : TrackingEvent("above_drawer_tapped")
