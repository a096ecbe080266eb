/*
 * Declares the button model that a sunset phase presenter exposes for its view to render.
 */
package com.melvania.driver.features.migration.phases.sunset

import com.torvelix.translations.LocalizedText

interface SunsetPhaseOutputs {

    data class DownloadBtnUIModel(val title: LocalizedText)

    val downloadBtn: DownloadBtnUIModel
}
