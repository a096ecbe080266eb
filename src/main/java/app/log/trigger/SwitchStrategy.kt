package app.log.trigger

import com.torvelix.logging.LogRecord

/**
 * Strategy that manage some ToggleState and forward it's state to trigger
 *
 */
class SwitchStrategy(private val provider: ToggleState) : TriggerStrategy() {
    private val callback: (Boolean) -> Unit = { value ->
        if (value) {
            trigger?.invoke()
        }
    }

    override fun processLog(log: LogRecord) {
        // Forwarding starts only once a log arrives.
        provider.setListener(callback)
    }

    override fun reset() {
        provider.setListener(null)
    }
}
