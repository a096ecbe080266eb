/*
 * Immutable screen snapshot. Both weeks' overviews and ride lists are held side by side, and
 * weekType chooses which one is shown. It also holds the request status, the selected ride and the
 * daily activities.
 */
package com.melvania.driver.features.earning.domain

import com.melvania.driver.features.earning.data.DailyActivity
import com.melvania.driver.features.earning.data.EarningRide

data class EarningState(
    val selectedRide: EarningRide?,
    val weekType: WeekType,
    val previousWeekOverview: OverviewState?,
    val currentWeekOverview: OverviewState?,
    val earningRequestState: RequestState,
    val previousWeekRides: List<EarningRide>,
    val currentWeekRides: List<EarningRide>,
    val dailyActivities: List<DailyActivity>
)
