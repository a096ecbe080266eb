package com.melvania.driver.utility.tracking

/**
 * Tracked when the cross is tapped in order to close the reasons page
 * on the first step of the cancel flow
 */
object CancelNavigationTappedEvent : TrackingEvent("cancel_navigation_tapped")
