/*
 * Lets the user replace a temporary password with a new one. init reads the temporary password
 * from the launching intent, builds a PasswordRepository over the app's Retrofit instance, and
 * wires the send button to validate. validate checks both fields locally first. Only when they
 * pass and a session id exists does updatePassword send the temporary password as the old one and
 * observe the result on the main thread. On success it opens MapActivity; on failure it restores
 * the form and shows an error.
 */
package com.melvania.driver.features.password

import app.ui.binding.bindView
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.api.Result
import com.melvania.driver.features.auth.LoginActivity
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.module.common.BaseActivity
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.utility.Toaster
import com.melvania.driver.utility.Utils
import com.melvania.driver.utility.exception.LegacyResponseException
import com.melvania.driver.utility.kotlinx.navigate
import com.melvania.driver.utility.kotlinx.toVisibleIfFalse
import com.melvania.driver.utility.kotlinx.toVisibleIfTrue
import com.melvania.driver.utility.text.ClearableEditText
import com.torvelix.logging.info
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import android.view.View
import android.widget.Button

class UpdatePasswordActivity : BaseActivity() {
    private val newPasswordField: ClearableEditText by bindView(R.id.newPasswordEditText)
    private val sendButton: Button by bindView(R.id.sendButton)
    private val loading: View by bindView(R.id.loadingFrameLayout)
    private val actionsPanel: View by bindView(R.id.passwordContentFrameLayout)
    private val newPasswordConfirmationField: ClearableEditText by bindView(R.id.newPasswordConfirmationEditText)

    override fun getLayoutResourceId(): Int = R.layout.activity_update_password
    /**
     * Stays empty if the intent has no extras or no TEMPORARY_PASSWORD entry, because getString
     * falls back to the given default; in that case an empty old password is sent.
     */
    private var temporaryPassword: String = ""

    private val disposables = CompositeDisposable()
    /**
     * Assigned only in init, so updatePassword depends on init having run first.
     */
    private lateinit var passwordRepository: PasswordRepository

    private fun bindActions() {
        sendButton.setOnClickListener { validate() }
    }

    private fun handleIntentArguments() {
        intent.extras?.let {
            temporaryPassword = it.getString(TEMPORARY_PASSWORD, "")
        }
    }

    /**
     * The when is used as an expression, so it must cover every UpdatePasswordError value; adding
     * a value requires a branch here.
     */
    private fun handleUpdatePasswordFailure(failure: Result.Failure<Unit, UpdatePasswordError>) = when (failure.error) {
        UpdatePasswordError.OLD_PASSWORD_INVALID -> Toaster.error(this, LegacyResponseException.Type.OLD_PASSWORD_DOES_NOT_MATCH.messageReference)
        UpdatePasswordError.UNKNOWN -> Toaster.error(this, R.string.unknown_error)
    }

    private fun resetValidation() {
        newPasswordField.error = null
        newPasswordConfirmationField.error = null
    }

    /**
     * Called with true before the request and with false only on failure, because on success the
     * screen navigates away.
     */
    private fun toggleLoading(visible: Boolean) {
        actionsPanel.visibility = visible.toVisibleIfFalse()
        loading.visibility = visible.toVisibleIfTrue()
    }

    private fun updatePassword(sessionId: String, oldPassword: String, newPassword: String) {
        toggleLoading(true)
        passwordRepository.updatePassword(sessionId, oldPassword, newPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when (result) {
                        is Result.Success -> navigate(MapActivity::class.java, null, true)
                        is Result.Failure -> {
                            // Restores the form before the error toast so the user can correct the
                            // input and send again.
                            toggleLoading(false)
                            handleUpdatePasswordFailure(result)
                        }
                    }
                }.addTo(disposables)
    }

    /**
     * Empty fields are flagged inline and stop validation at once; only then are length and match
     * checked, and each of those reports through a toast instead.
     */
    private fun validate() {
        resetValidation()
        val password = newPasswordField.text.toString()
        val confirmation = newPasswordConfirmationField.text.toString()
        var errorsCount = 0

        if (password.isEmpty()) {
            newPasswordField.setError(R.string.password_required)
            errorsCount++
        }

        if (confirmation.isEmpty()) {
            newPasswordConfirmationField.setError(R.string.confirmation_required)
            errorsCount++
        }

        if (errorsCount > 0) return

        // A 6-character password passes this check; a 5-character one fails.
        if (password.length < 6) {
            Toaster.error(this, R.string.password_too_short)
            errorsCount++
        }

        // The mismatch is checked only when the length passed, so "abc" with confirmation "abd"
        // yields just the too-short toast.
        if (errorsCount == 0 && password != confirmation) {
            Toaster.error(this, R.string.invalid_password_and_confirmation)
            errorsCount++
        }

        if (errorsCount == 0) {
            // Without a session the user is sent to login, and the let below then does nothing, so
            // no request is made.
            if (SessionManager.sessionId == null) {
                navigate(LoginActivity::class.java, null, true)
            }

            SessionManager.sessionId?.let { sessionId ->
                Utils.hideKeyboard(this)
                updatePassword(sessionId, temporaryPassword, password)
            }
        }
    }

    override fun init() {
        setToolBarTitle("")
        handleIntentArguments()
        bindActions()
        // Built here, not injected; the repository receives Schedulers.io as its scheduler, while
        // updatePassword moves results to the main thread.
        passwordRepository = PasswordRepositoryImpl(
            api = App.instance.appComponent.retrofit.create(PasswordApi::class.java),
            scheduler = Schedulers.io()
        )
        info { "Create view to update his password" }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any pending update so its result is not delivered after the screen is destroyed.
        disposables.clear()
    }

    companion object {
        /**
         * Intent extra key read by handleIntentArguments; callers put the temporary password under
         * it.
         */
        const val TEMPORARY_PASSWORD = "TEMPORARY_PASSWORD"
    }
}
