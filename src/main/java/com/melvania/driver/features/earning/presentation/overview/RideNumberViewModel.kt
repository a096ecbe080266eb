/*
 * Ride count text plus a LocalizedText subtitle, resolved when the view holder binds it.
 */
package com.melvania.driver.features.earning.presentation.overview

import com.torvelix.translations.LocalizedText

data class RideNumberViewModel(val value: String, val description: LocalizedText)
