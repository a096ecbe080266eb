/*
 * Describes what the cancellation confirmation shows: nothing, or a localized title with its
 * explanation.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.torvelix.translations.LocalizedText

sealed class RideCancelConfirmationContent {
    object Idle : RideCancelConfirmationContent()
    data class Confirmation(val title: LocalizedText, val explanation: LocalizedText) : RideCancelConfirmationContent()
}
