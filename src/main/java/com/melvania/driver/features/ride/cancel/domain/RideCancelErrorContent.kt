/*
 * Mirrors the confirmation content for errors: either idle, or a localized title and explanation.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.torvelix.translations.LocalizedText

sealed class RideCancelErrorContent {
    object Idle : RideCancelErrorContent()
    data class Error(val title: LocalizedText, val explanation: LocalizedText) : RideCancelErrorContent()
}
