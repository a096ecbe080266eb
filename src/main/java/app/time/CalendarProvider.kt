package app.time

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * For abstracting out calendar and time zone operations.
 */
interface CalendarProvider {
  /**
   * Get a calendar object for the provided time in milliseconds
   */
  fun calendarFromMillis(millis: Long): Calendar

  /**
   * Get a calendar object for the provided date
   */
  fun calendarFromDate(date: Date?): Calendar

  /**
   * Get the time zone used for calendars from this provider.
   */
  val timeZone: TimeZone

  /**
   * Get a calendar object for the current time
   */
  val calendar: Calendar
}
