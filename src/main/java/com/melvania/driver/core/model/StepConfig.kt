/*
 * Soft and hard variants of a step's title and description, all defaulting to empty strings.
 */
package com.melvania.driver.core.model

data class StepConfig(
    val title: TitleConfig = TitleConfig(),
    val description: DescriptionConfig = DescriptionConfig()
) {
    data class TitleConfig(val soft: String = "", val hard: String = "")
    data class DescriptionConfig(val soft: String = "", val hard: String = "")

    fun isNotEmpty(): Boolean {
        /**
         * True only if all four strings are non-empty, so a default-built config returns false.
         */
        return title.soft.isNotEmpty() && title.hard.isNotEmpty() && description.soft.isNotEmpty() && description.hard.isNotEmpty()
    }
}
