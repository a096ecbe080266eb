package com.melvania.driver.utility.tracking

/**
 * Tracked when the "Become driver" tab is opened
 */
object BecomeDriverEvent : TrackingEvent("become_driver")
