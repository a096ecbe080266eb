/*
 * Singleton tracking event named Call Rider, with no extra properties.
 */
package com.melvania.driver.utility.tracking

object CallRiderEvent : TrackingEvent("Call Rider")
