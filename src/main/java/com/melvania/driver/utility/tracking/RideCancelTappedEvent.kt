/*
 * Singleton event whose fixed target string records a ride cancel tap.
 */
package com.melvania.driver.utility.tracking

object RideCancelTappedEvent : TrackingEvent("ride_cancel_tapped")
