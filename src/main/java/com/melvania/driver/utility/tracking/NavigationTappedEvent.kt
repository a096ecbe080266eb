/*
 * Singleton tracking event for a navigation tap, target "navigation_tapped".
 */
package com.melvania.driver.utility.tracking

object NavigationTappedEvent : TrackingEvent("navigation_tapped")
