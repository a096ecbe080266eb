package app.time

import java.util.TimeZone

/**
 * The default calendar provider
 */
class DefaultCalendarProvider : BaseCalendarProvider() {
  /**
   * The default zone is read on every access, so later changes to it reach calendars made
   * afterwards.
   */
  override val timeZone: TimeZone
    get() = TimeZone.getDefault()
}
