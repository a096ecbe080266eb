/*
 * Severity levels passed to Logger.log, each carrying a private description and a public emoji.
 */
package com.torvelix.logging

enum class Level(private val description: String, val emoji: String) {
    DEBUG("DEBUG", "\uD83D\uDE97"),
    INFO("INFO", "\uD83D\uDE97"),
    WARNING("WARNING", "\uD83D\uDE95"),
    ERROR("ERROR", "\uD83D\uDE94");
}
