/*
 * Singleton event whose fixed target string records a flexible-ride switch tap.
 */
package com.melvania.driver.utility.tracking

object SwitchFlexibleRideTappedEvent : TrackingEvent("switch_flexible_ride_tapped")
