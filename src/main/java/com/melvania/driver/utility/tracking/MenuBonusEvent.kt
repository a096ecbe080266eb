package com.melvania.driver.utility.tracking

/**
 * Tracked for the bonuses tap on the side menu
 */
object MenuBonusEvent : TrackingEvent("menu_bonuses_tap")
