/*
 * Singleton event whose fixed target string records a tap in the ride-in-ride dialog.
 */
package com.melvania.driver.utility.tracking

object RideInRideDialogTappedEvent : TrackingEvent("ride_in_ride_dialog_tapped")
