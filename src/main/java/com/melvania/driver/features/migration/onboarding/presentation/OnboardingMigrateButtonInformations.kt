/*
 * Describes the migrate button: enabled flag, label, and color and background resource ids chosen
 * from that flag.
 */
package com.melvania.driver.features.migration.onboarding.presentation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.torvelix.translations.LocalizedText

data class OnboardingMigrateButtonInformations(
        val isEnabled : Boolean,
        val title : LocalizedText,
        @ColorRes val color : Int,
        @DrawableRes val background : Int)
