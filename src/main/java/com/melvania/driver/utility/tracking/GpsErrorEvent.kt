package com.melvania.driver.utility.tracking

/**
 * Tracked when an error popup appears
 */
object GpsErrorEvent : TrackingEvent("GPS Error Popup")
