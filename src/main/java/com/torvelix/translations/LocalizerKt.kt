@file:JvmName("LocalizerKt")

package com.torvelix.translations

import android.content.Context

/**
 * Only the outer subs are applied here, once, to the resolved text; innerSubs is never read.
 */
fun Context.localize(localizedData: LocalizedText): String {
    /** Resolve to initial text before substitution */
    var localizedText = resolveText(localizedData)

    /** Substitute any outer substitutions */
    localizedData.subs?.let { theSubs ->
        substitute(localizedText, theSubs)?.let { replacedText ->
            localizedText = replacedText
        }
    }

    return localizedText
}

@JvmName("localizeWith")
fun localize(context: Context, localizedData: LocalizedText): String = context.localize(localizedData)

fun LocalizedText.localize(context: Context): String = context.localize(this)

/** Resolve initial localized text data before any substitutions. */
private fun Context.resolveText(localizedData: LocalizedText) = when (localizedData) {

    /** Resolved literals are returned as is. */
    is LocalizedText.LiteralText -> localizedData.value

    /** For strings, resolve as string resource. */
    is LocalizedText.StringText -> {
        getString(localizedData.id)
    }

    /** For plurals, resolve to quantity string resource. */
    is LocalizedText.PluralText -> {
        // The quantity only selects the plural form; no format arguments are passed, so
        // placeholders in the resource stay as written.
        resources.getQuantityString(localizedData.id, localizedData.quantity)
    }
}
