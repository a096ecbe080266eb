/*
 * Collects a referred driver's last name, first name, email (typed twice) and phone, checks them
 * locally, then posts them along with the signed-in driver's email. Tapping send runs validate,
 * which clears old errors and marks every empty or mismatched field at once. Only when all fields
 * pass does it hide the keyboard and call validateAndSubmit. The repository result is observed on
 * the main thread: success shows a confirmation dialog whose action closes the screen, while
 * failure hides the spinner and shows a toast. The request disposable and the dialog are the
 * shared state, released in onPause and onDestroy respectively.
 */
package com.melvania.driver.features.referral

import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.api.Result
import com.melvania.driver.module.common.AbstractMenuActivity
import com.melvania.driver.utility.Toaster
import com.melvania.driver.utility.Utils
import com.melvania.driver.utility.dialog.CustomDialog
import com.melvania.driver.utility.dialog.DialogUtils
import com.melvania.driver.utility.text.ClearableEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DriverReferActivity : AbstractMenuActivity() {

    /**
     * Holds the latest referral request; it is replaced on each submit and disposed in onPause.
     */
    private var disposable: Disposable? = null
    /**
     * Assigned in init, so validateAndSubmit depends on init having run first.
     */
    private lateinit var driverReferralRepository: DriverReferralRepository
    /**
     * Kept so any earlier dialog is dismissed before a new one is shown and none stays open after
     * destroy.
     */
    private var referralSubmittedDialog: CustomDialog? = null

    /**
     * Each of these getters calls findViewById on every access instead of caching the view.
     */
    private val loading get() = findViewById<View>(R.id.loading)
    private val phoneInput get() = findViewById<ClearableEditText>(R.id.input_refer_driver_phone)
    private val emailValidationInput get() = findViewById<ClearableEditText>(R.id.input_refer_driver_email_validation)
    private val emailInput get() = findViewById<ClearableEditText>(R.id.input_refer_driver_email)
    private val firstNameInput get() = findViewById<ClearableEditText>(R.id.input_refer_driver_firstname)
    private val nameInput get() = findViewById<ClearableEditText>(R.id.input_refer_driver_name)
    private val explanation get() = findViewById<TextView>(R.id.text_explanation)
    private val sendButton get() = findViewById<Button>(R.id.button_send)

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_refer_driver
    }

    /**
     * The repository is built here from the app-wide Retrofit instance, with its network work
     * scheduled on Schedulers.io().
     */
    override fun init() {
        setToolBarTitle(R.string.referrals)
        fillView()
        sendButton.setOnClickListener { validate() }
        val retrofit = App.instance.appComponent.retrofit
        val referralApi = retrofit.create(DriverReferralApi::class.java)
        driverReferralRepository = DriverReferralRepositoryImpl(referralApi, Schedulers.io())
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissShowingReferralDialog()
    }

    override fun onPause() {
        super.onPause()
        // Disposing drops any in-flight referral request, and its result is then never handled;
        // the spinner goes with it, so the driver can send again.
        if (disposable?.isDisposed == false) loading.visibility = View.GONE
        disposable?.dispose()
    }

    /**
     * Clearing the field lets handleSuccess, the dialog callback and onDestroy all call this
     * repeatedly; when no dialog exists the dismiss is skipped.
     */
    private fun dismissShowingReferralDialog() {
        referralSubmittedDialog?.dismiss()
        referralSubmittedDialog = null
    }

    private fun fillView() {
        // The one-argument fromHtml is deprecated on newer API levels, hence the suppression; the
        // explanation string is rendered as HTML markup.
        @Suppress("DEPRECATION")
        explanation.text = Html.fromHtml(getString(R.string.referral_explanation))
    }

    /**
     * INVALID_EMAIL gets its own message and UNKNOWN gets the generic error text.
     */
    private fun handleFailure(failure: DriverReferralError) {
        loading.visibility = View.GONE
        when (failure) {
            DriverReferralError.UNKNOWN -> Toaster.error(this, R.string.an_error_has_occured)
            DriverReferralError.INVALID_EMAIL -> Toaster.error(this, R.string.driver_referral_invalid_email_submitted)
        }
    }

    /**
     * The spinner is not hidden here; the dialog's callback dismisses the dialog and finishes the
     * activity, so the form is left rather than reset.
     */
    private fun handleSuccess() {
        dismissShowingReferralDialog()
        referralSubmittedDialog = DialogUtils.buildDriverReferralSubmittedDialog(this) {
            dismissShowingReferralDialog()
            finish()
        }
        referralSubmittedDialog?.show()
    }

    private fun checkEmailInvalid(confirmationInput: ClearableEditText, email: String?, emailConfirmation: String?): Boolean {
        val invalid = email.isNullOrEmpty() || emailConfirmation.isNullOrEmpty() || email != emailConfirmation
        if (invalid) {
            confirmationInput.setError(R.string.emails_are_different_toast)
            return true
        }
        return false
    }

    /**
     * Returns true and marks the field mandatory only when the text is empty; whitespace-only
     * input such as "  " passes.
     */
    private fun checkNullOrEmptyField(field: ClearableEditText, fieldContent: String?): Boolean {
        if (fieldContent.isNullOrEmpty()) {
            field.setError(R.string.input_mandatory)
            return true
        }
        return false
    }

    /**
     * Clears all five field errors so only problems from the current attempt are shown.
     */
    private fun resetValidation() {
        nameInput.error = null
        firstNameInput.error = null
        emailInput.error = null
        emailValidationInput.error = null
        phoneInput.error = null
    }

    private fun validate() {
        var error = false
        resetValidation()

        val driverName = nameInput.text.toString()
        // The non-short-circuit `or` evaluates every check, so each bad field gets its error
        // rather than only the first one.
        error = error or checkNullOrEmptyField(nameInput, driverName)
        val driverFirstName = firstNameInput.text.toString()
        error = error or checkNullOrEmptyField(firstNameInput, driverFirstName)

        val driverEmail = emailInput.text.toString()
        error = error or checkNullOrEmptyField(emailInput, driverEmail)
        val driverEmailValidation = emailValidationInput.text.toString()
        error = error or checkNullOrEmptyField(emailValidationInput, driverEmailValidation)
        // An empty confirmation gets both the mandatory error and then the mismatch error, applied
        // in that order.
        error = error or checkEmailInvalid(emailValidationInput, driverEmail, driverEmailValidation)

        val phone = phoneInput.text.toString()
        error = error or checkNullOrEmptyField(phoneInput, phone)

        if (!error) {
            Utils.hideKeyboard(this)
            validateAndSubmit(driverName, driverFirstName, driverEmail, phone)
        }
    }

    /**
     * When the session has no profile nothing happens, with neither spinner nor message; otherwise
     * the profile's email is sent as the referring driver.
     */
    private fun validateAndSubmit(lastName: String, firstName: String, email: String, phone: String) {
        val profile = App.instance.appComponent.sessionManager.profile
        profile?.let {
            loading.visibility = View.VISIBLE
            disposable = driverReferralRepository.referDriver(lastName, firstName, email, phone, it.email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result is Result.Success) {
                        handleSuccess()
                    } else if (result is Result.Failure) {
                        handleFailure(result.error)
                    }
                }
        }
    }
}
