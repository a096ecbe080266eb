package app.log.trigger

import com.torvelix.logging.LogRecord

/**
 * Utility strategy that triggers on any log record income
 */
class AlwaysTriggerStrategy : TriggerStrategy() {
    override fun processLog(log: LogRecord) {
        trigger?.invoke()
    }

    /**
     * No state to clear; every record triggers on its own.
     */
    override fun reset() {}
}
