package com.melvania.fluxdelux.android.formatter

import com.torvelix.logging.LogRecord
import app.log.util.stackTraceToString
import logging.formatter.LogFormatter

import org.json.JSONObject

/**
 * A [LogFormatter] which transform the log record into json.
 *
 * @param skipContext Skip the additional metadata of the record.
 * @param userInfoOnly Only display the user info metadata.
 */
class JsonLogFormatter(
        private val skipContext: Boolean = false,
        private val userInfoOnly: Boolean = false
) : LogFormatter {

    /**
     * Format a [LogRecord] to string.
     *
     * @param log The record to format.
     *
     * @return The record as string.
     */
    override fun format(log: LogRecord): String {
        var logRepresentation = "${log.level.emoji} - ${log.message} (${log.fileName}:${log.line})"

        log.throwable?.let {
            logRepresentation += "\n${it.stackTraceToString()}"
        }

        // An empty extra map adds nothing, even when context is not skipped.
        if (!skipContext && log.extra.isNotEmpty()) {
            if (userInfoOnly) {
                if (log.extra.containsKey("user_info")) {
                    // user_info must hold a map, or this cast throws.
                    logRepresentation += "\n${(log.extra["user_info"] as Map<*, *>).toJson()}"
                }
            } else {
                logRepresentation += "\n${log.extra.toJson()}"
            }
        }

        return logRepresentation
    }

    /**
     * Format all records list.
     *
     * @param logs The list of record to format.
     *
     * @return All record in once string.
     */
    override fun formatAll(logs: List<LogRecord>) = logs.map { format(it) }.toString()

    /**
     * Pretty-printed with two spaces of indentation per level.
     */
    private fun Map<*, *>.toJson() = JSONObject(this).toString(2)

}
