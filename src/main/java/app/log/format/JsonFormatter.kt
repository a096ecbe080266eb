/*
 * Serializes log records to JSON with Gson. Each record becomes an object with fixed keys, and
 * every batch, even a single record, is written as one JSON array string.
 */
package app.log.format

import com.torvelix.logging.LogRecord
import logging.formatter.LogFormatter
import logging.transport.LevelMapper
import app.log.core.transport.date.DateFormatter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement

class JsonFormatter : LogFormatter {
    private val gson: Gson = GsonBuilder().create()

    private fun toJsonObject(log: LogRecord): JsonElement = gson.toJsonTree(
        mapOf(
            "log_level" to LevelMapper.toPriority(log.level),
            "message" to log.message,
            "date" to DateFormatter.format(log.date),
            "file" to log.className,
            "function" to log.method,
            "line" to log.line,
            "context" to log.extra
        )
    )

    /**
     * A single record still yields a one-element array, so its output has the same shape as
     * formatAll.
     */
    override fun format(log: LogRecord) =
        formatAll(listOf(log))

    override fun formatAll(logs: List<LogRecord>): String = gson.toJson(
        JsonArray().apply {
            logs.forEach { this.add(toJsonObject(it)) }
        }
    )
}
