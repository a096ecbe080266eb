/*
 * Singleton tracking event with the fixed target "Switch Available" and no initial properties.
 */
package com.melvania.driver.utility.tracking

object SwitchAvailableEvent : TrackingEvent("Switch Available")
