/*
 * Finds the daily activity dated on the given day of year and returns its badges, keeping only
 * those whose key RideHistoryBadges recognises; with no matching activity or null badges the
 * result is an empty list.
 */
@file:JvmName("EarningRidesHistoryPresenterKt")

package com.melvania.driver.features.earning.presentation

import com.melvania.driver.features.earning.data.DailyActivity
import com.melvania.driver.features.earning.data.RideFlags
import com.melvania.driver.features.earning.presentation.historyheaders.RideHistoryBadges
import app.time.CalendarProvider

import java.util.Calendar

fun List<DailyActivity>.getValidBadgesForDay(date: Calendar, calendarProvider: CalendarProvider): List<RideFlags> {
    val dailyActivityHeaderDetail = this.firstOrNull { (activityDate) ->
        val calendar = calendarProvider.calendar
        calendar.time = activityDate
        // The year is ignored, and the first activity whose day of year matches is the one used.
        calendar[Calendar.DAY_OF_YEAR] == date[Calendar.DAY_OF_YEAR]
    }
    val badges = dailyActivityHeaderDetail?.badges
    if (badges != null) {
        return badges.filter { RideHistoryBadges.has(it.key) }
    }
    return emptyList()
}
