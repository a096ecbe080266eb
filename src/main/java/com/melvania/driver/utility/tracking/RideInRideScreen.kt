/*
 * Singleton TrackingScreen constant built from the identifier "ride_in_ride_screen".
 */
package com.melvania.driver.utility.tracking

object RideInRideScreen : TrackingScreen("ride_in_ride_screen")
