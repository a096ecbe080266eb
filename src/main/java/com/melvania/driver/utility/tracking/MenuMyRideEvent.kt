package com.melvania.driver.utility.tracking

/**
 * Tracked for the my rides tap on the side menu
 */
object MenuMyRideEvent : TrackingEvent("menu_my_rides_tap")
