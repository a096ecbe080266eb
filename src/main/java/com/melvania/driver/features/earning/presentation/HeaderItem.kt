/*
 * Header row of the rides history list, holding a date and the ride flags listed under badges.
 */
package com.melvania.driver.features.earning.presentation

import com.melvania.driver.features.earning.data.RideFlags
import java.util.Calendar

internal data class HeaderItem(val date: Calendar, val badges: List<RideFlags>) :
    RidesHistoryItem(RidesHistoryItem.Type.HEADER)
