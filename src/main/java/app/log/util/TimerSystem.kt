/*
 * Defines a repeating task that can be started, queried with isStarted and stopped.
 */
package app.log.util

interface TimerSystem {
    fun start(task: () -> Unit)

    fun isStarted(): Boolean

    fun stop()
}
