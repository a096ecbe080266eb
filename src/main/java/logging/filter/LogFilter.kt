/*
 * Log sink contract whose default isLoggable accepts levels at or above minLevel.
 */
package logging.filter

import com.torvelix.logging.Level
import com.torvelix.logging.LogRecord

interface LogFilter {

    fun isLoggable(level: Level): Boolean = level >= minLevel

    fun log(record: LogRecord)

    val minLevel: Level
}
