/*
 * Turns a present Optional into its value, and an empty one into null.
 */
package com.melvania.driver.utility

import com.melvania.core.optional.Optional

internal fun <T : Any> Optional<T>.getOrNull(): T? = when(this.isPresent) {
    true -> this.get()
    false -> null
}
