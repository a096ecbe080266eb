/*
 * Turns one record, or a batch of records, into a single string.
 */
package logging.formatter

import com.torvelix.logging.LogRecord

interface LogFormatter {
    fun format(record: LogRecord): String

    fun formatAll(records: List<LogRecord>): String
}
