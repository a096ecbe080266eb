package com.melvania.driver.utility.tracking

/**
 * Tracked when the destination of the alt is not showed but a synchronised string is displayed
 */
object DestinationHidden : TrackingEvent("offer_screen_destination_hidden")
