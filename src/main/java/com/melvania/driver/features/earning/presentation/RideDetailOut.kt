/*
 * Outputs the ride detail screen reads: a localized commission text stream and the selected ride
 * stream.
 */
package com.melvania.driver.features.earning.presentation

import com.melvania.driver.features.earning.data.EarningRide
import com.torvelix.translations.LocalizedText
import io.reactivex.Observable

interface RideDetailOut {
  val commission: Observable<LocalizedText>
  val selectedRide: Observable<EarningRide>
}
