package com.melvania.driver.utility

import java.util.Calendar

object DateUtils {
    /**
     * Builds a calendar from a timestamp in seconds
     * @return a java.util.Calendar
     */
    fun getCalendarByTimeStampInSeconds(timeStamp: Long): Calendar {
        return Calendar.getInstance().apply {
            // Seconds are turned into milliseconds, so 60 becomes 60000.
            timeInMillis = timeStamp * 1000
        }
    }
}
