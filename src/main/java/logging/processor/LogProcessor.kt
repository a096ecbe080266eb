/*
 * Takes a log record and returns a record, possibly transformed.
 */
package logging.processor

import com.torvelix.logging.LogRecord

interface LogProcessor {
    fun process(record: LogRecord): LogRecord
}
