/*
 * Holds what a way point pop-up shows: an optional title and description, the ride flow step, and
 * a first label text.
 */
package com.melvania.driver.features.ride.ride.presentation

import com.melvania.driver.features.ride.ride.domain.RideFlowStep
import com.torvelix.translations.LocalizedText

data class WayPointPopUpContent(val title: String?, val description: String?, val rideFlowState: RideFlowStep, val firstLabelContent: LocalizedText)
