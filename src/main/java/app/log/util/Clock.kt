package app.log.util

import java.util.Date

/**
 * Source of the current date; uses [fixedTime] when it is positive
 */
object Clock {
    /**
     * Zero or negative values, like this default, mean real time.
     */
    private var fixedTime = -1L

    fun now() = when {
        fixedTime > 0 -> Date().apply { time = fixedTime }
        else -> Date()
    }
}
