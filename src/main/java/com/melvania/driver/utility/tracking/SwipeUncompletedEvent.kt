/*
 * Singleton event whose fixed target string records an uncompleted swipe.
 */
package com.melvania.driver.utility.tracking

object SwipeUncompletedEvent : TrackingEvent("swipe_uncompleted")
