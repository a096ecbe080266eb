package com.torvelix.logging

import app.log.util.AsyncRunner
import app.log.util.Clock
import app.log.util.callerStackTraceElement
import app.log.util.simpleClassName

/**
 * Configured logger.
 */
object Logger {

    var settings = LogSettings()
        private set

    /**
     * Each call starts from fresh settings, dropping earlier processors and destinations.
     */
    fun configure(init: LogSettings.() -> Unit) {
        settings = LogSettings()
        settings.init()
    }

    fun log(
            level: Level,
            message: String,
            throwable: Throwable? = null,
            extra: Map<String, Any>? = null,
            depth: Int = 4
    ) {

        /**
         * Important that stack trace is obtained before any parallel processing to make sure
         * reference context retrieved.
         */
        val stack = callerStackTraceElement(depth)

        /** Short-circuit if no destinations can process record */
        var loggable = false
        // One accepting destination is enough; once found, isLoggable is not called on the rest.
        settings.destinations.forEach { destination ->
            if (loggable || destination.isLoggable(level)) {
                loggable = true
            }
        }
        if (!loggable) return

        val qualifiedClassName = stack.simpleClassName()
        // With enabled true the caller's class name would be the tag; otherwise the fixed settings
        // tag.
        val tag = if (settings.enabled) qualifiedClassName else settings.tag

        val record = LogRecord(
                level,
                tag,
                message,
                Clock.now(),
                stack.fileName ?: "Unknown file",
                qualifiedClassName,
                stack.methodName ?: "Unknown method",
                stack.lineNumber,
                throwable,
                extra = extra?.let {
                    // Extra data is nested under the single key user_info; a null map gives an
                    // empty extra.
                    mapOf("user_info" to it)
                } ?: mapOf()
        )

        /** Process and filter in background */
        AsyncRunner.execute {

            /** Run the log record through the processors. */
            val processedRecord = settings.processors.fold(record) { acc, item ->
                item.process(acc)
            }

            /** Hand the processed record to each destination that accepts its level. */
            settings.destinations.forEach { destination ->
                if (destination.isLoggable(level)) {
                    // settings is read when the task runs, so a configure in between changes which
                    // processors and destinations see the record.
                    destination.log(processedRecord)
                }
            }
        }
    }
}
