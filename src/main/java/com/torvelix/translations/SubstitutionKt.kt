package com.torvelix.translations

import java.util.regex.Matcher
import java.util.regex.Pattern

private val NON_WORD_PATTERN = Pattern.compile("[^\\w]")

/**
 * Replace substitution name instances in string.
 * Each {{sub}} is replaced by the value for key 'sub' in the substitutions map.
 */
internal fun substitute(
        string: String,
        substitutions: Map<String, String>
): String {

    /** If no subs do nothing */
    if (substitutions.isEmpty()) {
        // Placeholders whose key is not in the map are never matched and stay as written.
        return string
    }

    /** Collect sub patterns */
    val subPatterns = mutableSetOf<String>()
    val subExpression = StringBuilder()

    substitutions.forEach { entry ->
        if (subExpression.isNotEmpty()) {
            subExpression.append("|")
        }
        // Keys go into the regex unquoted, so they should be word characters only; key "name"
        // gives (\{\{name\}\}).
        subExpression.append("(\\{\\{").append(entry.key).append("\\}\\})")
    }

    /** Find the substitutions and replace accordingly */
    val pattern = Pattern.compile(subExpression.toString())
    val matcher = pattern.matcher(string)
    val outString = StringBuffer()

    while (matcher.find()) {
        // The key is recovered by stripping every non-word character from the match:
        // "{{first_name}}" becomes "first_name".
        val replacement = substitutions[
                NON_WORD_PATTERN.matcher(matcher.group()).replaceAll("")
        ] ?: ""

        // Quoting keeps $ and \ in values literal.
        matcher.appendReplacement(outString, Matcher.quoteReplacement(replacement))
    }
    matcher.appendTail(outString)

    return outString.toString()
}
