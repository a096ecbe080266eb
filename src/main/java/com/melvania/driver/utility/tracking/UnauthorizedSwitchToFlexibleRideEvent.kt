/*
 * Declares a singleton tracking event identified by one fixed target string.
 */
package com.melvania.driver.utility.tracking

object UnauthorizedSwitchToFlexibleRideEvent : TrackingEvent("popup_rider_unauthorized_to_switch_to_flexible_ride")
