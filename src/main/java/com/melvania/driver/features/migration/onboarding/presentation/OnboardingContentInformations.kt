/*
 * Holds everything the view needs to draw one onboarding step: which step, title and description,
 * terms section settings, button visibility and an illustration drawable.
 */
package com.melvania.driver.features.migration.onboarding.presentation

import androidx.annotation.DrawableRes
import com.torvelix.translations.LocalizedText

data class OnboardingContentInformations(
        val step : OnboardingDisplayedStep,
        val title : LocalizedText,
        val description : LocalizedText,
        val tac : TacContentInformation,
        val nextButtonVisibility : Boolean,
        val migrateButtonVisibility : Boolean,
        @DrawableRes val illustrationResource : Int)
