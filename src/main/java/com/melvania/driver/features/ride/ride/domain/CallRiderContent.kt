/*
 * Call-rider UI content: either Idle, or Display with the LocalizedText description.
 */
package com.melvania.driver.features.ride.ride.domain

import com.torvelix.translations.LocalizedText

sealed class CallRiderContent {
    object Idle : CallRiderContent()
    data class Display(val description: LocalizedText) : CallRiderContent()
}
