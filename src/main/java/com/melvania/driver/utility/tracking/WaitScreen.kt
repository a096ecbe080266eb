/*
 * Declares a singleton tracking screen built from one fixed name string.
 */
package com.melvania.driver.utility.tracking

object WaitScreen : TrackingScreen("wait_screen")
