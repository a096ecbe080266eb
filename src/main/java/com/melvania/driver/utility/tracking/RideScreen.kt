/*
 * Singleton TrackingScreen constant built from the fixed identifier "ride_screen".
 */
package com.melvania.driver.utility.tracking

object RideScreen : TrackingScreen("ride_screen")
