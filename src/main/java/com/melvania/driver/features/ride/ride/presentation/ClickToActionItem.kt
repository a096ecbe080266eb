/*
 * A drawer row with a localized title, an optional subtitle and an icon. A click sends its
 * RideViewAction, and its style defaults to DEFAULT, with SCARY as the other look.
 */
package com.melvania.driver.features.ride.ride.presentation

import androidx.annotation.DrawableRes
import com.melvania.driver.features.ride.ride.domain.RideViewAction
import com.torvelix.translations.LocalizedText

data class ClickToActionItem(
    val title: LocalizedText,
    val subtitle: LocalizedText? = null,
    @DrawableRes val icon: Int,
    val action: RideViewAction,
    val style: Style = Style.DEFAULT
) : RideDrawerItem(Type.CLICK_TO_ACTION) {

    enum class Style {
        DEFAULT, SCARY
    }
}
