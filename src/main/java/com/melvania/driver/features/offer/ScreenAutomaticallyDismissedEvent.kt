/*
 * Tracking event reported under the name offer_dismissed when the offer screen is dismissed
 * automatically.
 */
package com.melvania.driver.features.offer

import com.melvania.driver.utility.tracking.TrackingEvent

object ScreenAutomaticallyDismissedEvent : TrackingEvent("offer_dismissed")
