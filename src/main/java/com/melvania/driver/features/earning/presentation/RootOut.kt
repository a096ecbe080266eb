/*
 * Output of the earning root screen: whether earning data is loading.
 */
package com.melvania.driver.features.earning.presentation

import io.reactivex.Observable

interface RootOut {
  val isLoading: Observable<Boolean>
}
