package com.melvania.driver.utility.tracking

/**
 * Tracked for disconnect tap on the side menu
 */
object MenuLogOutEvent : TrackingEvent("menu_disconnect_tap")
