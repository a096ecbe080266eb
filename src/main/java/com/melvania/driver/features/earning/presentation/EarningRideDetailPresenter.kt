/*
 * Derives the ride detail screen's data from the interactor's state stream: the selected ride
 * whenever one is set, and a commission text that holds the commission formatted as a percentage
 * for the given locale. The view action subject is handed to the interactor when the presenter is
 * built.
 */
package com.melvania.driver.features.earning.presentation

import com.melvania.driver.R
import com.melvania.driver.features.earning.data.EarningRide
import com.melvania.driver.features.earning.domain.EarningInteractor
import com.melvania.driver.utility.LocaleProvider
import com.melvania.driver.utility.NumberFormatProvider
import com.torvelix.swipr.Presenter
import com.torvelix.translations.LocalizedText
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.torvelix.nucleus.ExternalAction as ViewAction

class EarningRideDetailPresenter(
  interactor: EarningInteractor,
  numberFormatter: NumberFormatProvider,
  localProvider: LocaleProvider
) : Presenter(),
  RideDetailIn,
  RideDetailOut {

  val viewActions: PublishSubject<ViewAction> = PublishSubject.create()

  /**
   * States without a selected ride are filtered out, so this stream stays silent until a ride is
   * chosen.
   */
  override val selectedRide: Observable<EarningRide> =
    interactor.state
      .filter { it.selectedRide != null }
      .map { it.selectedRide }

  /**
   * Emits only while the selected ride has a commission.
   */
  override val commission: Observable<LocalizedText> =
    interactor.state
      .filter { it.selectedRide?.commission != null }
      .map {
        LocalizedText.StringText(
          R.string.commission_description,
          mapOf("percentage" to numberFormatter.getPercentInstance(localProvider).format(it.selectedRide?.commission))
        )
      }

  init {
    interactor.setViewActions(viewActions)
  }
}
