/*
 * Streams the view holder feeds: the selected week tab index and taps on the ride-detail and
 * bonuses sections.
 */
package com.melvania.driver.features.earning.presentation.overview

import io.reactivex.Observer

interface OverviewIn {
    val updateTab: Observer<Int>
    val navToDetail: Observer<Unit>
    val navToBonuses: Observer<Unit>
}
