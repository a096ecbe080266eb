/*
 * Inputs of the rides history screen: tapped rides to open in detail, and tab indices the user
 * picks.
 */
package com.melvania.driver.features.earning.presentation

import com.melvania.driver.features.earning.data.EarningRide
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

interface RidesHistoryIn {
  val navToRideDetail: PublishSubject<EarningRide>
  val updateTab: Observer<Int>
}
