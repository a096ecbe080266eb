package com.melvania.driver.utility.tracking

/**
 * Tracked for the android equivalent of the iOS CrossTapped event
 */
object AndroidBackEvent : TrackingEvent("android_back")
