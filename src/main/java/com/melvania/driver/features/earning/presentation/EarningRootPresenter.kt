/*
 * Presenter for the earning root screen. It hands its viewActions subject to the interactor at
 * construction, so actions pushed by the view reach the interactor. It reports loading exactly
 * while the interactor state's earningRequestState is Loading.
 */
package com.melvania.driver.features.earning.presentation

import com.torvelix.nucleus.ExternalAction as ViewAction
import com.melvania.driver.features.earning.domain.EarningInteractor
import com.melvania.driver.features.earning.domain.RequestState
import com.torvelix.swipr.Presenter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EarningRootPresenter(interactor: EarningInteractor) : Presenter(), RootIn, RootOut {

  override val viewActions: PublishSubject<ViewAction> = PublishSubject.create()

  override val isLoading: Observable<Boolean> = interactor.state.map { state ->
    state.earningRequestState == RequestState.Loading
  }

  init {
    interactor.setViewActions(viewActions)
  }
}
