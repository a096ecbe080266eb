/*
 * Singleton TrackingScreen constant built from the fixed identifier "Settings".
 */
package com.melvania.driver.utility.tracking

object SettingsScreen : TrackingScreen("Settings")
