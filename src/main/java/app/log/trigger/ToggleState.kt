package app.log.trigger

/**
 * Class that holds on/off state, and
 * ability to notify it's changing
 */
class ToggleState(private var enabled: Boolean = false) {
    private var listener: ((Boolean) -> Unit)? = null

    fun setEnabled(value: Boolean) {
        // Repeated values are ignored, so the listener only hears real changes.
        if (value == enabled) {
            return
        }
        enabled = value
        // Runs after the new state is stored.
        listener?.invoke(value)
    }

    fun setListener(newListener: ((Boolean) -> Unit)?) {
        listener = newListener
    }
}
