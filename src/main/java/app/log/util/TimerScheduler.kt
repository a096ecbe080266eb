/*
 * Runs a task repeatedly on a java.util.Timer, first after one period and then every period, until
 * stop is called.
 */
package app.log.util

import java.util.Timer
import java.util.TimerTask

class TimerScheduler(private val periodMillis: Long) : TimerSystem {
    private var timer: Timer? = null

     override fun start(task: () -> Unit) {
        val period = periodMillis
        // A second start while the timer is running is ignored, so the first task keeps running.
        if (timer == null) {
            timer = Timer("log-trigger-timer", false)
                .apply { schedule(ScheduledTask(task), period, period) }
        }
    }

    override fun isStarted(): Boolean = timer != null

    override fun stop() {
        timer?.cancel()
        timer = null
    }

    class ScheduledTask(private val task: () -> Unit) : TimerTask() {
        override fun run() {
            task.invoke()
        }
    }
}
