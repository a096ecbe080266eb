package com.melvania.driver.utility.tracking

/**
 * Tracked when a user logs out
 */
object LogOutEvent : TrackingEvent("Log Out")
