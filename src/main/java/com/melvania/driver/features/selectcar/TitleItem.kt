/*
 * A TITLE-typed list entry holding localized text for TitleItemViewHolder.
 */
package com.melvania.driver.features.selectcar

import com.torvelix.translations.LocalizedText

data class TitleItem(val title: LocalizedText) : SelectCarItem(SelectCarItem.Type.TITLE)
