package com.melvania.driver.utility.tracking

/**
 * A screen sent to the Tracker by TrackingManager.screen: its name, and an optional category.
 */
abstract class TrackingScreen(val name: String, val category: String? = null)
