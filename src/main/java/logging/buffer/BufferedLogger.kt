/*
 * Buffers log records in memory and sends them in batches: log appends each record to a locked
 * list and then passes it to the trigger strategy. When the strategy fires its callback, a
 * background task formats and empties the buffer and posts the text through the transport.
 */
package logging.buffer

import com.torvelix.logging.Level
import com.torvelix.logging.LogRecord
import logging.filter.LogFilter
import logging.formatter.LogFormatter
import logging.transport.HttpTransport
import logging.transport.LogTransport
import app.log.format.JsonFormatter
import app.log.trigger.AlwaysTriggerStrategy
import app.log.trigger.TriggerStrategy
import app.log.util.AsyncRunner

class BufferedLogger(
        private val connector: LogTransport,
        override val minLevel: Level,
        val formatter: LogFormatter,
        private val triggerStrategy: TriggerStrategy
) : LogFilter {
    constructor(
            url: String,
            minLogLevel: Level = Level.DEBUG,
            formatter: LogFormatter = JsonFormatter(),
            triggerStrategy: TriggerStrategy = AlwaysTriggerStrategy()
    ) : this(
            HttpTransport(url),
            minLogLevel,
            formatter,
            triggerStrategy)

    private val logs = ArrayList<LogRecord>()

    init {
        // When the strategy fires, the buffered records are formatted, cleared and sent in the background.
        triggerStrategy.registerTriggerCallback {
            AsyncRunner.execute {
                // Formatting and clearing happen under the same lock as log(), so a record added
                // at the same time is neither dropped nor sent twice.
                val message = synchronized(logs) {
                    val formatted = formatter.formatAll(logs)
                    logs.clear()
                    formatted
                }
                // The send happens outside the lock, so network work does not hold up log().
                connector.send(message, PrintingLogCallback::printResult)
            }
        }
    }

    override fun log(record: LogRecord) {
        synchronized(logs) {
            logs.add(record)
        }
        triggerStrategy.processLog(record)
    }
}
