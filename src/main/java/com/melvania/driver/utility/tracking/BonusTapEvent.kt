package com.melvania.driver.utility.tracking

/**
 * Tracked for the Bonus module
 */
object BonusTapEvent : TrackingEvent("bonuses_map_button_tap")
