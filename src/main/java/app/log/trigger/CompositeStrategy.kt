package app.log.trigger

import com.torvelix.logging.LogRecord

/**
 * Combines several trigger strategies.
 * Triggers when any of them triggers, then resets all of them
 */
class CompositeStrategy(
    private val strategies: List<TriggerStrategy>
) : TriggerStrategy() {
    /**
     * Shared by all children: any one firing notifies the observer, then resets every child,
     * including the one that fired.
     */
    private val triggerCallback = {
        trigger?.invoke()
        resetAll()
    }

    /**
     * Replaces any callback the children already had.
     */
    init {
        strategies.forEach {
            it.registerTriggerCallback(triggerCallback)
        }
    }

    override fun processLog(log: LogRecord) {
        strategies.forEach { it.processLog(log) }
    }

    override fun reset() {
        resetAll()
    }

    private fun resetAll() {
       strategies.forEach { it.reset() }
    }
}
