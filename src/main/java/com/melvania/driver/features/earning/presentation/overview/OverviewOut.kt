/*
 * Streams the view holder binds: the total earnings text, the ride count, tipping, the selected
 * tab index, one chart bar per detail item, and the metadata list entries.
 */
package com.melvania.driver.features.earning.presentation.overview

import com.melvania.driver.features.earning.data.EarningMetadata

import io.reactivex.Observable

interface OverviewOut {
    val totalEarning: Observable<String>
    val totalRide: Observable<RideNumberViewModel>
    val tipping: Observable<TippingViewModel>
    val tabPosition: Observable<Int>
    val earningDetail: Observable<List<EarningDetailViewModel>>
    val metadata: Observable<List<EarningMetadata>>
}
