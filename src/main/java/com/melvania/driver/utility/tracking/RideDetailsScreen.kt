/*
 * Singleton TrackingScreen constant built from the identifier "ride_details_screen".
 */
package com.melvania.driver.utility.tracking

object RideDetailsScreen : TrackingScreen("ride_details_screen")
