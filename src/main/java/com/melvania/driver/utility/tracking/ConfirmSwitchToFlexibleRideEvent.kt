/*
 * Singleton tracking event for a confirmed switch to a flexible ride.
 */
package com.melvania.driver.utility.tracking

object ConfirmSwitchToFlexibleRideEvent : TrackingEvent("driver_confirmed_switch_to_flexible_ride")
