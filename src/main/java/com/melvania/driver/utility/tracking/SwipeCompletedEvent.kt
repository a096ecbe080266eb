/*
 * Singleton tracking event with the fixed target "swipe_completed".
 */
package com.melvania.driver.utility.tracking

object SwipeCompletedEvent : TrackingEvent("swipe_completed")
