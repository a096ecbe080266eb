/*
 * Drives the driver login screen: it checks the credential format, runs the login flow or a silent
 * profile fetch from stored credentials, and pushes every outcome into the view model's subjects.
 * Intents from the screen pass through a subject wired in init, which turns the
 * disconnection-reason extra into dialog visibility or a locked-account error. Both success paths
 * first reject a driver with no car, then notify external services, set the migration flag and
 * attach the logged navigator before navigating. Failures hide loading, record a failed login and
 * show an error or dialog, and each subscription is tracked through addDisposable.
 */
package com.melvania.driver.features.auth.presentation

import android.content.Intent
import android.os.Parcelable
import com.melvania.core.swipr.Presenter
import com.melvania.driver.LoginNavigator
import com.melvania.driver.R
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.features.auth.SessionCredentialsStore
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.auth.data.AuthRepository.Errors
import com.melvania.driver.features.auth.data.SessionConfig
import com.melvania.driver.features.auth.domain.LoginFlowError
import com.melvania.driver.features.auth.domain.LoginInteractor
import com.melvania.driver.features.profile.data.toSessionConfig
import com.melvania.driver.supplier.AppSupplierManager
import com.melvania.driver.utility.analyze.DataCollector
import com.torvelix.logging.error
import com.torvelix.logging.info
import io.reactivex.subjects.PublishSubject

class LoginPresenter (
        private val configManager: ConfigManager,
        viewModel: LoginViewModel,
        private val dataCollector: DataCollector,
        private val preferencesManager: DevicePreferencesManager,
        private val appSupplierManager: AppSupplierManager,
        private val loginInteractor: LoginInteractor,
        private val loginNavigator: LoginNavigator,
        private val sessionStore: SessionCredentialsStore,
        private val sessionManager: SessionManager
) : Presenter<LoginViewModel, Parcelable>(viewModel) {

    /**
     * A PublishSubject only delivers intents emitted after subscription, and init subscribes
     * during construction, so any intent published later reaches the pipeline.
     */
    private val intents: PublishSubject<Intent> = PublishSubject.create<Intent>()

    init {
        // Prefills the email field only when one was saved; connect stores it.
        preferencesManager.restoreEmail()?.let(viewState.email::onNext)

        // Intents carrying a disconnection reason drive the disconnection dialog or the locked-account error
        intents
                .filter { it.extras != null }
                .map { it.extras?.getInt(".LoginActivity.DISCONNECTION_REASON", DisconnectReason.NONE.code) }
                .apply {
                    // Every intent with extras emits here: true for UNAUTHORIZED (0) and false for
                    // any other code, so an intent without the reason extra falls back to NONE (2)
                    // and hides the dialog.
                    map { it == DisconnectReason.UNAUTHORIZED.code }
                            .subscribe(viewState.disconnectionDialogVisible)

                    // Only LOCKED (1) posts an error; other codes emit nothing on this branch.
                    filter { it == DisconnectReason.LOCKED.code }
                            .map { R.string.error_locked_account }
                            .subscribe(viewState.errorMsg)
                }
    }

    fun connect(email: String, password: String) {
        // On a bad format, only the field error flags change; no loading is shown and no request
        // starts.
        if(credentialsFormatValid(email, password)) {
            viewState.loadingVisible.onNext(true)
            // The email is saved before the request, so it is kept even when login fails.
            preferencesManager.saveEmail(email)

            // Failures arrive as Result.Failure values inside the stream, so this one lambda
            // handles both outcomes.
            addDisposable(
                    loginInteractor.loginFlow(email, password).subscribe { result ->
                        when (result) {
                            is Result.Success -> result.value
                                    .toSessionConfig()
                                    .let { handleLoginFlowSuccess(it, password) }
                            is Result.Failure -> handleLoginFlowFailure(result.error)
                        }
                    }
            )
        }
    }

    /**
     * Returns true when the driver has no car. The session is then dropped, loading hidden and the
     * error shown, and callers must stop.
     */
    private fun checkAndDisplayDriverWithoutCarError() = sessionManager.carsList.isEmpty().also {
        // On a carless driver, the stored credentials are removed and the session is reset, so a
        // later tryProfileFetch has nothing to restore.
        if(it) {
            sessionStore.remove()
            sessionManager.reset()
            viewState.loadingVisible.onNext(false)
            viewState.errorMsg.onNext(R.string.error_driver_without_car)
        }
    }

    private fun credentialsFormatValid(email: String, password: String): Boolean {
        // Both matchers always run, so both flags refresh on each attempt; a bad email with a good
        // password shows only the email error.
        val isValidEmail = EmailMatcher.match(email)
        val password = PasswordMatcher.match(password)
        viewState.apply {
            emailErrorVisible.onNext(!isValidEmail)
            passwordErrorVisible.onNext(!password)
        }

        return isValidEmail && password
    }

    private fun handleAuthErrors(error: Errors) {
        // Called first so that every auth error hides loading and records a failed login.
        onConnectionError()

        when (error) {
            is Errors.BadCredentials -> viewState.errorMsg.onNext(R.string.error_invalid_credentials)
            is Errors.AccountDisabled ->  viewState.disableDialogVisible.onNext(true)
            is Errors.IncompleteApplication -> viewState.errorMsg.onNext(R.string.error_incomplete_application)
            is Errors.IncompleteOwnerApplication -> viewState.navigateToSignContract.onNext(error.url)
            is Errors.Unknown -> viewState.errorMsg.onNext(R.string.error_unknown)
            is Errors.CarSelection -> viewState.errorMsg.onNext(R.string.error_select_car)
        }
    }

    private fun handleFatalLoginError() {
        onConnectionError()
        viewState.errorMsg.onNext(R.string.error_unknown)
    }

    private fun handleLoginFlowFailure(failure: LoginFlowError) {
        // The failure is logged as structured data before it is dispatched.
        error(mapOf("error" to failure)) { "Login flow failed" }

        // ProfileFetchError and any other error type both end in the generic unknown-error
        // message.
        when(failure) {
            is LoginFlowError.AuthError -> handleAuthErrors(failure.error)
            is LoginFlowError.ProfileFetchError -> handleFatalLoginError()
            else -> handleFatalLoginError()
        }
    }

    private fun handleLoginFlowSuccess(config: SessionConfig, password: String) {
        // Stops here when the driver has no car, so no navigation follows.
        if(checkAndDisplayDriverWithoutCarError()) return

        propagateUserConnectionToExternalServices()
        SessionManager.shouldDisplayMigrationFlow = true
        loginNavigator.attachDriverLogged()

        // A mandatory password change takes precedence over car selection, and the entered
        // password is passed to that screen.
        if(config.isPasswordChangeMandatory) {
            viewState.navigateToUpdatePasswordView.onNext(password)
        } else {
            // More than one car leads to selection; exactly one goes straight to the map, since
            // zero was rejected above.
            if(sessionManager.carsList.size > 1) {
                viewState.navigateToSelectCarView.onNext(Unit)
            } else {
                viewState.navigateToMapView.onNext(Unit)
            }
        }
    }

    /**
     * Mirrors handleLoginFlowSuccess but always goes to the map, because tryProfileFetch has
     * already set the selected car.
     */
    private fun handleProfileFetchSuccess() {
        if(checkAndDisplayDriverWithoutCarError()) return

        propagateUserConnectionToExternalServices()
        SessionManager.shouldDisplayMigrationFlow = true
        loginNavigator.attachDriverLogged()
        viewState.navigateToMapView.onNext(Unit)
    }

    private fun onConnectionError() {
        dataCollector.userLogInFailed()
        viewState.loadingVisible.onNext(false)
    }

    fun onStartBecomeDriver() {
        dataCollector.userWantRegister()
        viewState.navigateToBecomeDriverView.onNext(Unit)
    }

    fun publishIntent(intent: Intent) = intents.onNext(intent)

    /**
     * With a profile present, it notifies the supplier manager, records the successful login and
     * fetches feature config.
     */
    private fun propagateUserConnectionToExternalServices() {
        sessionManager.profile?.let {
            appSupplierManager.userConnected(it)
            dataCollector.userLogInSucceed()
            configManager.fetchAndActivateFeatures()
        } ?: kotlin.run {
            error { "Login was successful but profile is empty" }
            handleFatalLoginError()
        }
    }

    fun disabledDialogActions() {
        viewState.disableDialogVisible.onNext(false)
    }

    fun disconnectionDialogActions() {
        viewState.disconnectionDialogVisible.onNext(false)
    }

    fun tryProfileFetch() {
        info { "try to fetch driver information" }

        // An existing logged session skips the network entirely.
        if (sessionManager.isLogged) {
            info { "Driver is already logged -> Navigate to map View" }
            viewState.navigateToMapView.onNext(Unit)
        } else {
            // The stored credentials are placed on the session manager before fetchDriverProfile
            // is called; without any, only an error is logged and the screen stays as is.
            sessionStore.get()?.let {
                sessionManager.sessionCredentials = it
                viewState.loadingVisible.onNext(true)

                val disposable = loginInteractor.fetchDriverProfile().subscribe { result ->
                    when (result) {
                        is Result.Success -> {
                            info { "Driver profile was automatically fetched" }
                            // Restores the last used car from the fetched profile; this is null
                            // when the profile is missing.
                            sessionManager.selectedCar = sessionManager.profile?.lastUsedCar
                            handleProfileFetchSuccess()
                        }
                        is Result.Failure -> {
                            info { "${result.error} :: Impossible to fetch driver information" }
                            handleFatalLoginError()
                        }
                    }
                }

                addDisposable(disposable)
            } ?: kotlin.run { error { "No session previously saved" } }
        }
    }

    /**
     * Codes read from the intent's disconnection-reason extra; NONE is the default when the extra
     * is absent.
     */
    enum class DisconnectReason (val code: Int) {
        UNAUTHORIZED(0),
        LOCKED(1),
        NONE(2)
    }
}
