/*
 * Declares what the confirm-password screen renders: the migrate button's state and three flags
 * that each open one dialog.
 */
package com.melvania.driver.features.migration.onboarding.confirmpassword.presentation

import com.melvania.design_system.button.CPButton
import io.reactivex.Observable

interface ConfirmPasswordOutputs {
  val migrateButtonState: Observable<CPButton.State>
  val displayErrorDialog: Observable<Boolean>
  val displayConfirmPasswordDialog: Observable<Boolean>
  val logoutErrorDialog: Observable<Boolean>
}
