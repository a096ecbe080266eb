/*
 * Singleton tracking event named Display Traffic, with no extra properties.
 */
package com.melvania.driver.utility.tracking

object DisplayTraficEvent : TrackingEvent("Display Traffic")
