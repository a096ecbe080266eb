package app.log.trigger

import com.torvelix.logging.LogRecord

/**
 * Base class for trigger strategies
 *
 * Purpose of strategy is take incoming LogRecord and handle it
 * as a part of strategy logic. Once the right log is detected, or some other condition
 * invoke [trigger]
 */
abstract class TriggerStrategy() {
    /** Trigger to notify observer */
    protected var trigger: (() -> Unit)? = null
        /**
         * Only registerTriggerCallback sets the trigger; it stays null until then, and subclasses
         * just invoke it.
         */
        private set

    /**
     * Take notable log that will be used for trigger function
     */
    abstract fun processLog(log: LogRecord)

    abstract fun reset()

    /**
     * Register trigger callback
     */
    fun registerTriggerCallback(newTrigger: () -> Unit) {
        // A new registration replaces the previous callback, so there is one observer at a time.
        trigger = newTrigger
    }
}
