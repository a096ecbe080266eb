package com.melvania.driver.utility.tracking

/**
 * Tracked for the help tap on the side menu
 */
object MenuHelpEvent : TrackingEvent("menu_help_tap")
