/*
 * Renders the confirm-password screen and wires it to the presenter. Outputs set the migrate
 * button's state and open dialogs, while view clicks are forwarded to inputs, with the confirm
 * click carrying the password field's text. One AlertDialog is held at a time: each dialog output
 * dismisses the current one before building and showing a new one, and detaching the view
 * dismisses whatever is showing.
 */
package com.melvania.driver.features.migration.onboarding.confirmpassword.presentation

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvania.design_system.button.CPButton
import com.melvania.design_system.button.LoadingButton
import com.melvania.driver.R
import com.melvania.driver.utility.rx.bindToView
import com.jakewharton.rxbinding3.view.clicks
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import com.torvelix.translations.LocalizedText.StringText
import com.torvelix.translations.localize
import app.rx.relay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ConfirmPasswordViewHolder(container: ViewGroup) :
  SwiprViewHolder<ConstraintLayout, ConfirmPasswordPresenter, ConfirmPasswordInputs, ConfirmPasswordOutputs>(
    container,
    R.layout.screen_confirmation_password
  ) {

  private val backButton: AppCompatImageView by bindView(R.id.back_button)
  private val confirmPassword: LoadingButton by bindView(R.id.confirm_password)
  private val forgottenPassword: LoadingButton by bindView(R.id.forgotten_password)
  private val editText: AppCompatEditText by bindView(R.id.forgotten_password_edit_text)

  /**
   * Replaced on every buildDialog call and not reset after dismissal, which is why hideDialog
   * checks isShowing first.
   */
  private var dialog: AlertDialog? = null

  override fun buildContentView() {
  }

  /**
   * Builds but does not show the dialog, storing it in dialog for the caller to show. The positive
   * button dismisses before running positiveAction, and a negative button appears only when
   * negativeText is non-null.
   */
  private fun buildDialog(
    title: String,
    message: String,
    positiveText: String,
    negativeText: String? = null,
    positiveAction: (() -> Unit)? = null
  ) {
    val dialogBuilder =
      AlertDialog.Builder(context, R.style.AlertDialogStyle).apply {
        setMessage(message)
        setPositiveButton(positiveText, { di, _ ->
          di.dismiss()
          positiveAction?.invoke()
        })
        setTitle(title)
        // Fires on any dismissal, including hideDialog replacing this dialog, so bannerDismissed
        // is also sent when one dialog supersedes another.
        setOnDismissListener { inputs.bannerDismissed.onNext(Unit) }
        negativeText?.run {
          setNegativeButton(this) { di, _ -> di.dismiss() }
        }
      }
    dialog = dialogBuilder.create()
  }

  private fun hideDialog() {
    dialog?.apply {
      if (isShowing) dismiss()
    }
  }

  /**
   * Dismisses an open dialog when the view leaves the window so it is not left on screen.
   */
  override fun onViewDetachedFromWindow(v: View) {
    super.onViewDetachedFromWindow(v)
    hideDialog()
  }

  override fun bindOutputs(disposables: CompositeDisposable) {
    bindToView(outputs.migrateButtonState) {
      confirmPassword.run {
        // Blocks repeat taps while migration is loading; any other state makes the button
        // clickable again.
        isClickable = it != CPButton.State.LOADING
        state = it
      }
    }.addTo(disposables)

    bindToView(outputs.displayErrorDialog) {
      // False values do nothing; a shown dialog closes only through its buttons, hideDialog or
      // detachment.
      if (it) {
        hideDialog()
        buildDialog(
          localize(context, StringText(R.string.generic_failure)),
          localize(context, StringText(R.string.migration_error_validate)),
          localize(context, StringText(R.string.generic_done))
        )
        dialog?.show()
      }
    }.addTo(disposables)

    bindToView(outputs.displayConfirmPasswordDialog) {
      if (it) {
        hideDialog()
        buildDialog(
          localize(context, StringText(R.string.migration_screen_title)),
          localize(context, StringText(R.string.migration_forgot_password_message)),
          localize(context, StringText(R.string.generic_done)),
          localize(context, StringText(R.string.home_dialog_cancel)),
          { inputs.goToForgottenPassword.onNext(Unit) }
        )
        dialog?.show()
      }
    }.addTo(disposables)

    bindToView(outputs.logoutErrorDialog) {
      if (it) {
        hideDialog()
        buildDialog(
          localize(context, StringText(R.string.generic_failure)),
          localize(context, StringText(R.string.authentication_logout_fail_message)),
          localize(context, StringText(R.string.generic_done))
        )
        dialog?.show()
      }
    }.addTo(disposables)

    // Forward view clicks to the matching inputs
    relay(backButton.clicks(), inputs.backButtonClicked).addTo(disposables)
    // The field's text is read at tap time, so the input gets whatever is typed when confirm is
    // pressed.
    confirmPassword.clicks().subscribe {
      inputs.confirmPasswordClicked.onNext(editText.text.toString())
    }.addTo(disposables)
    relay(forgottenPassword.clicks(), inputs.forgottenPasswordClicked).addTo(disposables)
  }
}
