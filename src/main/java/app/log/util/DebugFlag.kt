/*
 * Exposes a debug switch through isEnabled; it starts disabled.
 */
package app.log.util

object DebugFlag {
    private var enabled = false

    fun isEnabled() = enabled
}
