/*
 * Models what the waiting step shows: nothing, a countdown with progress, a time, a caption and a
 * colour resource, or a text badge.
 */
package com.melvania.driver.features.ride.ride.presentation

import androidx.annotation.ColorRes
import com.torvelix.translations.LocalizedText
import java.util.Date

sealed class WaitingStepContent {
    object NoContent : WaitingStepContent()
    data class Countdown(val progress: Float, val mainContent: Date, val subContent: LocalizedText, @ColorRes val colorRes: Int) : WaitingStepContent()
    data class Badge(val content: LocalizedText) : WaitingStepContent()
}
