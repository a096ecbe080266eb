package app.log.trigger

import com.torvelix.logging.LogRecord
import app.log.util.TimerScheduler
import app.log.util.TimerSystem

/**
 * Strategy that trigger method on timer tick
 * So it's a periodical trigger
 */
class TimerStrategy(
    periodMillis: Long = 20 * 1000,
    private val timerSystem: TimerSystem = TimerScheduler(periodMillis)
) : TriggerStrategy() {

    override fun processLog(log: LogRecord) {
        // The first log starts the periodic timer; later logs do nothing until reset stops it.
        if (timerSystem.isStarted()) return
        timerSystem.start { trigger?.invoke() }
    }

    override fun reset() {
        timerSystem.stop()
    }
}
