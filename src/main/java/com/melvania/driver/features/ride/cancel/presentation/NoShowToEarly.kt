/*
 * Presentation state that is either idle or shows a localized title and description.
 */
package com.melvania.driver.features.ride.cancel.presentation

import com.torvelix.translations.LocalizedText

sealed class NoShowToEarly {
    object Idle : NoShowToEarly()
    data class Show(
        val title: LocalizedText,
        val description: LocalizedText
    ) : NoShowToEarly()
}
