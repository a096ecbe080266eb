/*
 * Singleton tracking event with the fixed target "Switch Unavailable".
 */
package com.melvania.driver.utility.tracking

object SwitchUnavailableEvent : TrackingEvent("Switch Unavailable")
