/*
 * Carries one log event as read-only properties: level, tag, text, timestamp, call-site location,
 * optional throwable and extra key-value data.
 */
package com.torvelix.logging

import java.util.Date

data class LogRecord(val level: Level,
                     val tag: String,
                     val message: String,
                     val date: Date,
                     val fileName: String,
                     val className: String,
                     val method: String,
                     val line: Int,
                     val throwable: Throwable?,
                     val extra: Map<String, Any>)
