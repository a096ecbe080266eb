/*
 * Formats Calendar and Date values for display with the device's locale and time settings, and
 * labels days relative to the current day. humanize checks today first, then yesterday, and falls
 * back to a medium date. DateFormatUtils wraps the extension functions as plain object methods.
 */
package com.melvania.driver.utility

import android.content.Context
import android.text.format.DateFormat
import com.melvania.driver.R
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.localize
import java.util.Calendar
import java.util.Date

fun Date.formatInMinSec(): String = DateFormat.format("mm:ss", this).toString()

fun Calendar.wasYesterday(): Boolean {
    // Comparing year and day-of-year against a calendar moved back one day also works on January
    // 1, whose yesterday falls in the previous year.
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
    return yesterday.get(Calendar.YEAR) == get(Calendar.YEAR) &&
            yesterday.get(Calendar.DAY_OF_YEAR) == get(Calendar.DAY_OF_YEAR)
}

fun Calendar.isToday(): Boolean {
    val now = Calendar.getInstance()
    return now.get(Calendar.YEAR) == get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == get(Calendar.DAY_OF_YEAR)
}

fun Calendar.formatInHoursMinutes(context: Context): String = DateFormat.getTimeFormat(context).run {
    // The formatter takes the calendar's own time zone instead of the default one, so the hour
    // shown matches the calendar.
    timeZone = this@formatInHoursMinutes.timeZone
    format(time)
}

fun Calendar.formatMediumDate(context: Context): String = DateFormat.getMediumDateFormat(context).run {
    timeZone = this@formatMediumDate.timeZone
    format(time)
}

fun Calendar.formatLongDate(context: Context): String = DateFormat.getLongDateFormat(context).run {
    timeZone = this@formatLongDate.timeZone
    format(time)
}

fun Calendar.humanize(context: Context): String = if (isToday()) {
    context.localize(LocalizedText.StringText(R.string.label_today))
} else if (wasYesterday()) {
    context.localize(LocalizedText.StringText(R.string.label_yesterday))
} else {
    formatMediumDate(context)
}

object DateFormatUtils {
    fun formatInMinSec(date: Date): String = date.formatInMinSec()

    fun formatInHoursMinutes(calendar: Calendar, context: Context): String = calendar.formatInHoursMinutes(context)

    fun formatLongDate(calendar: Calendar, context: Context): String = calendar.formatLongDate(context)

    fun humanize(calendar: Calendar, context: Context): String = calendar.humanize(context)
}
