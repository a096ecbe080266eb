package com.melvania.driver.utility.tracking

/**
 * Tracked when a user logs in
 */
object LogInEvent : TrackingEvent("Log In")
