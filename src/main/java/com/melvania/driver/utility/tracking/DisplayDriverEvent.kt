/*
 * Singleton tracking event named Display Drivers, with no extra properties.
 */
package com.melvania.driver.utility.tracking

object DisplayDriverEvent : TrackingEvent("Display Drivers")
