/*
 * Turns one stream of screen State into the view's outputs, each a map over a single State field.
 * The migration request state drives the button and also flags migration failure; other flags come
 * from the forgot-password request and a failed logout. The boolean outputs drop repeated values,
 * so a flag that stays true across State emissions does not reopen its dialog.
 */
package com.melvania.driver.features.migration.onboarding.confirmpassword.presentation

import com.melvania.design_system.button.CPButton
import com.melvania.driver.features.migration.onboarding.domain.LogoutRequestState
import com.melvania.driver.features.migration.onboarding.domain.MigrationRequestState
import com.melvania.driver.features.migration.onboarding.domain.State
import com.torvelix.swipr.Presenter
import io.reactivex.Observable

class ConfirmPasswordPresenter(state: Observable<State>) : Presenter(),
                                                           ConfirmPasswordOutputs {

  /**
   * Not deduplicated, so every State emission resends the button state even when it is unchanged.
   */
  override val migrateButtonState: Observable<CPButton.State> = state
    .map {
      when (it.requestState) {
        MigrationRequestState.Loading -> CPButton.State.LOADING
        MigrationRequestState.Success -> CPButton.State.SUCCESS
        MigrationRequestState.Failure -> CPButton.State.FAILURE
        MigrationRequestState.Idle -> CPButton.State.DEFAULT
      }
    }

  override val displayErrorDialog: Observable<Boolean> = state
    .map { it.requestState == MigrationRequestState.Failure }
    .distinctUntilChanged()

  override val displayConfirmPasswordDialog: Observable<Boolean> = state
    .map { it.hasClickedOnForgotPassword }
    .distinctUntilChanged()

  override val logoutErrorDialog: Observable<Boolean> = state
    .map { it.logoutState == LogoutRequestState.Failure }
    .distinctUntilChanged()
}
