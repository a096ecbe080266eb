/*
 * Singleton TrackingScreen constant built from the identifier "cancel_screen".
 */
package com.melvania.driver.utility.tracking

object RideCancelScreen : TrackingScreen("cancel_screen")
