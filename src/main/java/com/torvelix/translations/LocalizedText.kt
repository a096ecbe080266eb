/*
 * Describes text to localize before a Context is available: a literal, a string resource id, or a
 * plural resource id with a quantity, each with optional subs. Context.localize resolves the text
 * by subclass, then replaces each {{key}} with its value from subs.
 */
package com.torvelix.translations

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * innerSubs is only a constructor parameter here, not a base property, so only the subclasses
 * expose it.
 */
sealed class LocalizedText(open val subs: Map<String, String>?, innerSubs: Map<String, Any?>?) {
    data class LiteralText(val value: String, override val subs: Map<String, String>? = null, val innerSubs: Map<String, Any?>? = null) : LocalizedText(subs, innerSubs) {
        override fun toString() = "Literal(value=$value, subs=$subs, innerSubs=$innerSubs)"
    }

    data class StringText(@StringRes val id: Int, override val subs: Map<String, String>? = null, val innerSubs: Map<String, Any?>? = null) : LocalizedText(subs, innerSubs) {
        override fun toString() = "String(id=$id, subs=$subs, innerSubs=$innerSubs)"
    }

    data class PluralText(@PluralsRes val id: Int, val quantity: Int, override val subs: Map<String, String>? = null, val innerSubs: Map<String, Any?>? = null) : LocalizedText(subs, innerSubs) {
        override fun toString() = "Plural(id=$id, quantity=$quantity, subs=$subs, innerSubs=$innerSubs)"
    }
}
