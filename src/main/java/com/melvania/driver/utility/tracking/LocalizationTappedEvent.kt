package com.melvania.driver.utility.tracking

/**
 * Tracked when the 'Find Me' button tapped to update the user's position
 */
object LocalizationTappedEvent : TrackingEvent("localization_tapped")
