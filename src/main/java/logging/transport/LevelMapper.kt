/*
 * Maps each log level to a fixed priority that rises with severity, for example WARNING to 40.
 */
package logging.transport

import com.torvelix.logging.Level

fun Level.toPriority(): Int = when (this) {
    Level.DEBUG -> 20
    Level.INFO -> 30
    Level.WARNING -> 40
    Level.ERROR -> 50
}

object LevelMapper {
    fun toPriority(level: Level): Int = level.toPriority()
}
