package app.log.core.transport.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats log dates as ISO-8601 in UTC, with milliseconds (e.g. 2020-03-01T12:30:00.000Z).
 */
object DateFormatter {

    private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    fun format(date: Date): String =
        SimpleDateFormat(PATTERN, Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)
}
