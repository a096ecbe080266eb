/*
 * Singleton tracking event with the fixed target "ride_details_tapped" and no initial properties.
 */
package com.melvania.driver.utility.tracking

object RideDetailsTappedEvent : TrackingEvent("ride_details_tapped")
