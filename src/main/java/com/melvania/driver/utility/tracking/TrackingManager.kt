/*
 * Higher-level tracking contract that takes typed events and screens instead of raw strings.
 */
package com.melvania.driver.utility.tracking

interface TrackingManager {
    fun event(event: TrackingEvent)
    fun screen(screen: TrackingScreen)
    fun reset()
}
