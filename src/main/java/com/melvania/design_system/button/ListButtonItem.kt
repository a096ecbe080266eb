/*
 * Holds the text, icon and style of one list button, with equality, hash and string forms built
 * from all four values, as a data class would give.
 */
package com.melvania.design_system.button

class ListButtonItem(
    val title: String,
    val subTitle: String?,
    val icon: Int,
    val style: ButtonStyle
) {
    enum class ButtonStyle { DEFAULT, SCARY }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is ListButtonItem && title == other.title && subTitle == other.subTitle && icon == other.icon && style == other.style
        }
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null subtitle contributes 0 before the next multiply, which matches equals treating
        // two null subtitles as equal.
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + icon
        result = 31 * result + style.hashCode()
        return result
    }

    override fun toString() = "ListButtonItem(title=$title, subTitle=$subTitle, icon=$icon, style=$style)"
}
