/*
 * Singleton TrackingScreen constant built from the identifier "ride_end_screen".
 */
package com.melvania.driver.utility.tracking

object RideEndScreen : TrackingScreen("ride_end_screen")
