/*
 * Lets a driver request a password reset email, with the address optionally prefilled from the
 * launching intent. init wires the send button and builds a PasswordRepository on the IO
 * scheduler. Send checks only that the field is non-empty, hides the keyboard and calls
 * forgotPassword, swapping the button for a loading view. Results are observed on the main thread:
 * success shows a confirmation toast and moves to LoginActivity, DISABLED opens a dialog, and
 * other failures show a general error toast. Pausing disposes a pending request and restores the
 * button.
 */
package com.melvania.driver.features.password

import android.widget.Button
import app.ui.binding.bindView
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.api.Result
import com.melvania.driver.features.auth.LoginActivity
import com.melvania.driver.module.common.BaseActivity
import com.melvania.driver.utility.Toaster
import com.melvania.driver.utility.Utils
import com.melvania.driver.utility.dialog.CustomDialog
import com.melvania.driver.utility.dialog.DialogUtils
import com.melvania.driver.utility.kotlinx.navigate
import com.melvania.driver.utility.kotlinx.toVisibleIfFalse
import com.melvania.driver.utility.kotlinx.toVisibleIfTrue
import com.melvania.driver.utility.text.ClearableEditText
import com.torvelix.logging.info
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.view.View

class ForgotPasswordActivity : BaseActivity() {

    private val emailEdit by bindView<ClearableEditText>(R.id.edit_email)
    private val sendButton by bindView<Button>(R.id.button_send)
    private val loading by bindView<View>(R.id.item_loading)
    private lateinit var passwordRepository: PasswordRepository

    private var disposable: Disposable? = null
    private var disabledDialog: CustomDialog? = null

    override fun getLayoutResourceId(): Int = R.layout.activity_forgot_password

    override fun init() {
        setToolBarTitle("")
        handleIntentArguments()
        sendButton.setOnClickListener {
            validate()
        }

        val api = App.instance.appComponent.retrofit.create(PasswordApi::class.java)
        passwordRepository = PasswordRepositoryImpl(api, Schedulers.io())
        info("Create view to retrieve a forgotten password")
    }

    override fun onDestroy() {
        super.onDestroy()
        disabledDialog?.hide()
        disabledDialog = null
    }

    override fun onPause() {
        super.onPause()
        // The views are swapped back only while a request is still pending; after a result, the
        // screen has either moved on or already called toggleLoading(false).
        if (disposable?.isDisposed == false) toggleLoading(false)
        disposable?.dispose()
    }

    private fun handleIntentArguments() {
        // The extra is optional; when it is present, the cursor is placed after its last
        // character.
        val defaultEmail = intent.getStringExtra("loaderParamEmail")
        if (defaultEmail != null) {
            emailEdit.setText(defaultEmail)
            emailEdit.setSelection(defaultEmail.length)
        }
    }

    private fun validate() {
        resetValidation()
        val email = emailEdit.text.toString()
        // Only emptiness is checked here, so any non-empty text, including a single space, is sent
        // as it is.
        if (email.isEmpty()) {
            emailEdit.setError(R.string.car_doc_additional_invalid_email_error)
        } else {
            Utils.hideKeyboard(this)
            send(email)
        }
    }

    private fun resetValidation() {
        emailEdit.error = null
    }

    private fun send(email: String) {
        toggleLoading(true)

        // onPause cancels this stored disposable; the send button stays hidden while loading, so
        // normally only one request is pending.
        disposable = passwordRepository.forgotPassword(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { forgotPasswordResult ->
                    when (forgotPasswordResult) {
                        is Result.Success -> {
                            Toaster.info(this, R.string.password_forgotten_password_email_confirmation)
                            // Loading is not toggled back on success because the flow continues in
                            // LoginActivity.
                            navigate(LoginActivity::class.java, null, true)
                        }
                        is Result.Failure -> {
                            toggleLoading(false)
                            handleSendFailure(forgotPasswordResult)
                        }
                    }
                }
    }

    /**
     * Each ForgotPasswordError value picks its feedback: a blocking dialog for DISABLED and a
     * toast for UNKNOWN.
     */
    private fun handleSendFailure(result: Result.Failure<Unit, ForgotPasswordError>) {
        when (result.error) {
            ForgotPasswordError.DISABLED -> showDisabledDialog()
            ForgotPasswordError.UNKNOWN -> Toaster.error(this, R.string.common_general_error_message)
        }
    }

    /**
     * The dialog is kept in a field so that both its own callback and onDestroy can hide it; each
     * call replaces the reference.
     */
    private fun showDisabledDialog() {
        disabledDialog = DialogUtils.buildDisabledDialog(this, {
            disabledDialog?.hide()
        }, soundManager)
        disabledDialog?.show()
    }

    // ---------------------------------------------------------------------------------------------
    // Views behaviours
    // ---------------------------------------------------------------------------------------------

    private fun toggleLoading(isLoading: Boolean) {
        // The send button and the loading view get opposite visibility from the same flag.
        sendButton.visibility = isLoading.toVisibleIfFalse()
        loading.visibility = isLoading.toVisibleIfTrue()
    }

}
