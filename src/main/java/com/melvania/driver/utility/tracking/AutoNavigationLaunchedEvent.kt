package com.melvania.driver.utility.tracking

/**
 * Tracked when the auto navigation is launched
 */
object AutoNavigationLaunchedEvent : TrackingEvent("auto_navigation_launched")
