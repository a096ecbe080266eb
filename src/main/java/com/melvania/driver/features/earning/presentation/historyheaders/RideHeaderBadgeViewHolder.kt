/*
 * Contract for holders that render one RideFlags item as a badge.
 */
package com.melvania.driver.features.earning.presentation.historyheaders

import com.melvania.driver.features.earning.data.RideFlags

interface RideHeaderBadgeViewHolder {
    fun bindViews(item: RideFlags)
}
