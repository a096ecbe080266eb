/*
 * Declares the observers the confirm-password screen feeds with user events: the typed password on
 * confirm, Unit otherwise.
 */
package com.melvania.driver.features.migration.onboarding.confirmpassword.presentation

import io.reactivex.Observer

interface ConfirmPasswordInputs {
  val confirmPasswordClicked: Observer<String>
  val goToForgottenPassword: Observer<Unit>
  val forgottenPasswordClicked: Observer<Unit>
  val backButtonClicked: Observer<Unit>
  val bannerDismissed: Observer<Unit>
}
