/*
 * Builds each calendar from a fresh Calendar.getInstance in the subclass's time zone, then sets
 * its time; a null date leaves the current time.
 */
package app.time

import java.util.Calendar
import java.util.Date

/**
 * Base calendar provider that implements most of the methods
 */
abstract class BaseCalendarProvider : CalendarProvider {
  override fun calendarFromDate(date: Date?): Calendar {
    return calendar.apply { if (date != null) time = date }
  }

  override val calendar: Calendar
    get() = Calendar.getInstance(timeZone)

  override fun calendarFromMillis(millis: Long): Calendar {
    return calendar.apply { timeInMillis = millis }
  }
}
