/*
 * Describes a title row, with text that is localized at bind time and the action a click sends.
 */
package com.melvania.driver.features.ride.ride.presentation

import com.melvania.driver.features.ride.ride.domain.RideViewAction
import com.torvelix.translations.LocalizedText

data class TitleItem(
    val content: LocalizedText,
    val action: RideViewAction
) : RideDrawerItem(RideDrawerItem.Type.TITLE)
