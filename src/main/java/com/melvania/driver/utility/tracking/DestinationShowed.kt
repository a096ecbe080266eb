package com.melvania.driver.utility.tracking

/**
 * Tracked when the destination of the alt is displayed
 */
object DestinationShowed : TrackingEvent("offer_screen_destination_showed")
