package com.melvania.driver.features.ride.home.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.torvelix.translations.LocalizedText

/**
 * Content of popUp notification
 * @param id Notification id which may be passed for acknowledgment. Defaults to null.
 * @param titleStringRes Title string resource.
 * @param descriptionStringId Description string resource. Defaults to null.
 * @param descriptionPlainString Description plain text. Defaults to null.
 * @param descriptionLocalized Description text localized at display time. Defaults to null.
 * @param customLayoutId Custom layout to inflate in [FancyDialog]. Defaults to null.
 * @param imageRes Image shown in [FancyDialog], in place of a custom layout. Defaults to null.
 */
data class PopUpNotificationContent(
    val id: String? = null,
    @StringRes val titleStringRes: Int,
    @StringRes val descriptionStringId: Int? = null,
    val descriptionPlainString: String? = null,
    val descriptionLocalized: LocalizedText? = null,
    @LayoutRes val customLayoutId: Int? = null,
    @DrawableRes val imageRes: Int? = null
)
