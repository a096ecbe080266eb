/*
 * Runs the driver login screen. It sends taps to the presenter and turns the presenter's
 * view-state streams into field errors, dialogs, a loading indicator and screen changes. onCreate
 * inflates the layout and passes the launching intent to the presenter before asking for a profile
 * fetch. It also builds a Custom Tabs intent, pre-warms the become-driver page, and on first run
 * shows an onboarding pager in place of the login form. Click listeners are attached in onResume,
 * and addSubscriptions routes every presenter stream and the pager adapter's status to a handler
 * on the main thread.
 */
package com.melvania.driver.features.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.melvania.core.swipr.BaseSwiprActivity
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.config.EnvManager
import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.core.provider.context.Store
import com.melvania.driver.features.auth.data.SessionCredentials
import com.melvania.driver.features.auth.presentation.LoginPresenter
import com.melvania.driver.features.auth.presentation.LoginViewModel
import com.melvania.driver.features.onboarding.OnboardingTutorialPagerAdapter
import com.melvania.driver.features.onboarding.PaginationBullet
import com.melvania.driver.features.password.ForgotPasswordActivity
import com.melvania.driver.features.password.UpdatePasswordActivity
import com.melvania.driver.features.selectcar.SelectCarActivity
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.module.settings.DebugActivity
import com.melvania.driver.module.splash.SplashActivity
import com.melvania.driver.utility.Toaster
import com.melvania.driver.utility.Utils
import com.melvania.driver.utility.custom_tab.CustomTabActivityHelper
import com.melvania.driver.utility.dialog.CustomDialog
import com.melvania.driver.utility.dialog.DialogUtils
import com.melvania.driver.utility.kotlinx.navigate
import com.melvania.driver.utility.kotlinx.times
import com.melvania.driver.utility.reporting.BugReporterManager
import com.google.android.material.textfield.TextInputLayout
import com.torvelix.logging.info
import app.ui.binding.bindOptionalView
import app.ui.binding.bindView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LoginActivity : BaseSwiprActivity<LoginPresenter, LoginViewModel>(), CustomTabActivityHelper.ConnectionCallback {

    @Inject
    lateinit var sessionCredentialsStore: Store<SessionCredentials>

    @Inject
    lateinit var soundManager: SoundManager

    @Inject
    lateinit var envManager: EnvManager

    @Inject
    lateinit var bugReporterManager: BugReporterManager

    private val toolbar by bindView<Toolbar>(R.id.firstToolbar)
    private val emailEdit by bindView<TextInputLayout>(R.id.emailEdit)
    private val passwordEdit by bindView<TextInputLayout>(R.id.passwordEdit)
    private val loading by bindView<View>(R.id.loading)
    private val registerCta by bindView<TextView>(R.id.login_register)
    private val bugReportButton by bindView<View>(R.id.bug_report)
    private val onboardingTutorialViewPager by bindView<androidx.viewpager.widget.ViewPager>(R.id.onboarding_tutorial_viewpager)
    private val onboardingTutorialLayout by bindView<ConstraintLayout>(R.id.onboarding_tutorial_layout)
    private val onboardingTutorialPagination by bindView<RadioGroup>(R.id.onboarding_tutorial_pagination_bullets)
    private val allLoginElements by bindView<Group>(R.id.all_login_elements_group)
    private val registerButton by bindView<View>(R.id.register)
    private val loginButton by bindView<View>(R.id.connectionButton)
    private val forgotPasswordButton by bindView<View>(R.id.forgotPassword)
    private val devConfigButton by bindOptionalView<View>(R.id.debug)

    /**
     * Each holds the dialog currently on screen, so that a later false from the view state can
     * dismiss that same instance; null means none is shown.
     */
    private var disabledDialog: CustomDialog? = null
    private var disconnectionDialog: CustomDialog? = null
    /**
     * Binds to the Custom Tabs service with this activity as its connection callback; bound in
     * onCreate and unbound in onDestroy.
     */
    private val customTabActivityHelper = CustomTabActivityHelper()
    private val onboardingTutorialPagerAdapter = OnboardingTutorialPagerAdapter()

    override fun onCustomTabsConnected() {
        // No-op
    }

    override fun onCustomTabsDisconnected() {
        // No-op
    }

    /**
     * Both are assigned in onCreate; reading them earlier throws, so startBecomeDriverView and
     * signContractView rely on onCreate having run.
     */
    private lateinit var customTabsIntent: CustomTabsIntent
    private lateinit var becomeDriverUri: Uri

    override fun injectDependencies() = DaggerLoginComponent.builder()
            .loginParentDependencies((application as App).appComponent).build()
            .apply {
                inject(this@LoginActivity)
            }

    override fun buildContentView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setSupportActionBar(toolbar)
        // Hands the launching intent to the presenter before tryProfileFetch, so the fetch runs
        // after the presenter has received it.
        presenter.publishIntent(intent)

        bugReporterManager.initBugReporterButton(bugReportButton)

        registerCta.text = Html.fromHtml(getString(R.string.login_register))

        presenter.tryProfileFetch()
        // One shared intent for the become-driver page and contract pages: dark toolbar with the
        // page title shown.
        customTabsIntent = CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(this, R.color.dark)).setShowTitle(true).build()
        becomeDriverUri = Uri.parse("https://welcome-driver.example")
        // Sets the callback before binding so the connection events reach this activity;
        // mayLaunchUrl then hints the browser to preload becomeDriverUri.
        customTabActivityHelper.setConnectionCallback(this)
        customTabActivityHelper.bindCustomTabsService(this)
        customTabActivityHelper.mayLaunchUrl(becomeDriverUri, null, null)

        // The preference flag is set inside showOnboardingTutorial, so the tutorial appears at
        // most once per stored device preferences.
        if (!DevicePreferencesManager.getInstance().isOnboardingTutorialSeen()) {
            showOnboardingTutorial()
        }
    }

    /**
     * Unbinds the service and clears the callback so the helper no longer references this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        customTabActivityHelper.unbindCustomTabsService(this)
        customTabActivityHelper.setConnectionCallback(null)
    }

    override fun onResume() {
        super.onResume()
        info { "onResume" }

        // The debug environment label is optional in the layout, hence the safe call; when absent,
        // nothing is shown.
        findViewById<TextView>(R.id.debugEnvView)?.text = envManager.env.envName

        // Runs on every resume; each assignment replaces the view's previous listener, so
        // listeners do not pile up.
        registerButton.setOnClickListener { onClickRegister() }
        loginButton.setOnClickListener { onClickConnectButton() }
        forgotPasswordButton.setOnClickListener { onClickForgotPassword() }
        devConfigButton?.setOnClickListener { onClickDevConfig() }
    }

    override fun addSubscriptions(disposables: CompositeDisposable) {
        super.addSubscriptions(disposables)

        // Every stream is moved to the main thread because each handler touches views; all
        // subscriptions go into the given CompositeDisposable so they end together.
        disposables.addAll(
                viewState.navigateToMapView.observeOn(AndroidSchedulers.mainThread()).subscribe { startMapView() },
                viewState.navigateToUpdatePasswordView.observeOn(AndroidSchedulers.mainThread()).subscribe { startUpdatePasswordView(it) },
                viewState.navigateToSelectCarView.observeOn(AndroidSchedulers.mainThread()).subscribe { startSelectCarView() },
                viewState.emailErrorVisible.observeOn(AndroidSchedulers.mainThread()).subscribe { visible -> setEmailErrorVisible(visible) },
                viewState.passwordErrorVisible.observeOn(AndroidSchedulers.mainThread()).subscribe { visible -> setPasswordErrorVisible(visible) },
                viewState.loadingVisible.observeOn(AndroidSchedulers.mainThread()).subscribe { visible -> setLoadingVisible(visible) },
                viewState.errorMsg.observeOn(AndroidSchedulers.mainThread()).subscribe { showErrorMessage(it) },
                viewState.disableDialogVisible.observeOn(AndroidSchedulers.mainThread()).subscribe { visible -> setDisabledDialogVisible(visible) },
                viewState.email.observeOn(AndroidSchedulers.mainThread()).subscribe { email -> setSavedEmail(email) },
                viewState.disconnectionDialogVisible.observeOn(AndroidSchedulers.mainThread()).subscribe { visible -> setDisconnectionDialogVisible(visible) },
                viewState.navigateToBecomeDriverView.observeOn(AndroidSchedulers.mainThread()).subscribe { startBecomeDriverView() },
                viewState.navigateToSplashScreenView.observeOn(AndroidSchedulers.mainThread()).subscribe { startSplashScreenView() },
                viewState.navigateToSignContract.observeOn(AndroidSchedulers.mainThread()).subscribe { signContractView(it) },
                onboardingTutorialPagerAdapter.status.observeOn(AndroidSchedulers.mainThread()).subscribe { state -> onboardingTutorialNavigation(state) }
        )
    }

    fun showOnboardingTutorial() {
        // Adds one PaginationBullet per adapter page through the times extension, e.g. a count of
        // 4 gives four bullets; calling this twice would add a second set.
        onboardingTutorialPagerAdapter.count.times {
            onboardingTutorialPagination.addView(PaginationBullet(this))
        }
        allLoginElements.visibility = View.GONE
        onboardingTutorialViewPager.adapter = onboardingTutorialPagerAdapter
        onboardingTutorialLayout.visibility = View.VISIBLE
        // Marks the tutorial seen as soon as it is displayed, so leaving the app before reaching
        // End still skips it next time.
        DevicePreferencesManager.getInstance().sawOnboardingTutorial()
    }

    fun hideOnboardingTutorial() {
        allLoginElements.visibility = View.VISIBLE
        onboardingTutorialLayout.visibility = View.GONE
    }

    /**
     * Next moves the pager one page forward with animation, End restores the login form, and
     * Current marks the bullet at state.position active and all others inactive. For example,
     * position 1 with three bullets activates only the second one. The cast requires the
     * pagination group to contain only PaginationBullet children.
     */
    private fun onboardingTutorialNavigation(state: OnboardingTutorialPagerAdapter.NavigationState) {
        when (state) {
            is OnboardingTutorialPagerAdapter.NavigationState.Next -> {
                onboardingTutorialViewPager.setCurrentItem(onboardingTutorialViewPager.currentItem + 1, true)
            }
            is OnboardingTutorialPagerAdapter.NavigationState.End -> {
                hideOnboardingTutorial()
            }
            is OnboardingTutorialPagerAdapter.NavigationState.Current -> {
                onboardingTutorialPagination.children.forEachIndexed { index, v ->
                    val paginationBullet = v as PaginationBullet
                    if (index == state.position) {
                        paginationBullet.setActive()
                    } else {
                        paginationBullet.setInactive()
                    }
                }
            }
        }
    }

    private fun onClickConnectButton() {
        Utils.hideKeyboard(this)
        presenter.connect(emailEdit.editText?.text.toString().trim(), passwordEdit.editText?.text.toString().trim())
    }

    private fun onClickForgotPassword() {
        Utils.hideKeyboard(this)
        val bundle = Bundle()
        // Pre-fills the forgot-password screen with whatever email is currently typed, trimmed,
        // under the key "loaderParamEmail".
        bundle.putString("loaderParamEmail", emailEdit.editText?.text.toString().trim())
        navigate(ForgotPasswordActivity::class.java, bundle, false)
    }

    private fun onClickDevConfig() {
        navigate(DebugActivity::class.java, null, false)
    }

    private fun onClickRegister() {
        presenter.onStartBecomeDriver()
    }

    private fun startMapView() {
        // Passes true here, as do the update-password, select-car and splash destinations, while
        // forgot-password and debug pass false.
        navigate(MapActivity::class.java, null, true)
    }

    private fun startUpdatePasswordView(temporaryPassword: String) {
        val bundle = Bundle()
        // The temporary password from the view state goes to the update screen under the key
        // "TEMPORARY_PASSWORD".
        bundle.putString("TEMPORARY_PASSWORD", temporaryPassword)
        navigate(UpdatePasswordActivity::class.java, bundle, true)
    }

    private fun startSelectCarView() {
        navigate(SelectCarActivity::class.java, null, true)
    }

    private fun setEmailErrorVisible(visible: Boolean) {
        // The message is always set; only isErrorEnabled decides whether it shows, so false hides
        // the error without clearing the text.
        emailEdit.error = getString(R.string.error_login)
        emailEdit.isErrorEnabled = visible
    }

    private fun setPasswordErrorVisible(visible: Boolean) {
        passwordEdit.error = getString(R.string.error_password)
        passwordEdit.isErrorEnabled = visible
    }

    private fun setLoadingVisible(visible: Boolean) {
        loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setDisabledDialogVisible(visible: Boolean) {
        // True builds and shows a fresh dialog whose action calls presenter.disabledDialogActions;
        // false dismisses the stored dialog, if any, and clears the field.
        disabledDialog = if (visible) DialogUtils.buildDisabledDialog(this, { presenter.disabledDialogActions() }, soundManager).apply {
            show()
        } else {
            disabledDialog?.dismiss()
            null
        }
    }

    private fun setSavedEmail(email: String) {
        // Places the cursor at the end of the restored text, e.g. an email of 12 characters gives
        // selection 12.
        emailEdit.editText?.apply {
            setText(email)
            setSelection(email.length)
        }
        // The saved email is used as both name and mail for bug reports.
        bugReporterManager.setUserData(name = email, mail = email)
    }

    private fun setDisconnectionDialogVisible(visible: Boolean) {
        // Same show/dismiss pattern as the disabled dialog, with
        // presenter.disconnectionDialogActions as the dialog's action.
        disconnectionDialog = if (visible) DialogUtils.buildDisconnectionDialog(this, { presenter.disconnectionDialogActions() }).apply {
            show()
        } else {
            disconnectionDialog?.dismiss()
            null
        }
    }

    private fun showErrorMessage(@StringRes errorMessageId: Int) {
        // The stream carries a string resource id, not text; Toaster resolves and shows it as an
        // error.
        Toaster.error(this, errorMessageId)
    }

    private fun startSplashScreenView() {
        navigate(SplashActivity::class.java, null, true)
    }

    private fun startBecomeDriverView() {
        // Fallback when no Custom Tabs provider is available
        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, becomeDriverUri) { activity, uri ->
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private fun signContractView(contractUrl: String) {
        // Fallback when no Custom Tabs provider is available
        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(contractUrl)) { activity, uri ->
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    companion object

}
