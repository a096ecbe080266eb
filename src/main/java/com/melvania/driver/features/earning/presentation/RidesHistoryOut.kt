/*
 * Outputs of the rides history screen: the rows to list and the tab index to select.
 */
package com.melvania.driver.features.earning.presentation

import io.reactivex.Observable

interface RidesHistoryOut {
  val ridesItem: Observable<List<RidesHistoryItem>>
  val tabPosition: Observable<Int>
}
