package com.melvania.fluxdelux.android.logger

import android.util.Log

import com.melvania.fluxdelux.android.formatter.JsonLogFormatter
import com.torvelix.logging.Level
import com.torvelix.logging.LogRecord
import logging.filter.LogFilter
import logging.formatter.LogFormatter

/**
 * [LogFilter] which allow to print log into logcat.
 *
 * @param minLevel The minimum level to emit or ignore.
 * @param formatter The [LogFormatter] to use.
 */
class LogcatLogger(
        override val minLevel: Level = Level.DEBUG,
        val formatter: LogFormatter = JsonLogFormatter()
) : LogFilter {

    override fun log(log: LogRecord) {
        // The level becomes a logcat priority, and the formatted text is written under the
        // record's own tag.
        Log.println(log.level.toAndroidPriority(), log.tag, formatter.format(log))
    }

}
