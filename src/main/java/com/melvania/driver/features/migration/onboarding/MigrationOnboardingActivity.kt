/*
 * Hosts the migration onboarding flow. onCreate builds the activity component from the component
 * of the DriverLoggedCoordinator. It then uses the injected builder to create the flow's component
 * with this activity's container and two callbacks, and starts that component's coordinator. The
 * coordinator sends web-page requests and finish requests back through those two lambdas, and each
 * back press is offered to it first. If building the parent graph throws, the activity hands over
 * to the splash screen and never creates a coordinator.
 */
package com.melvania.driver.features.migration.onboarding

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.bindView
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.module.common.WebViewActivity
import com.melvania.driver.module.login.DriverLoggedCoordinator
import com.melvania.driver.utility.kotlinx.navigate
import javax.inject.Inject

class MigrationOnboardingActivity : AppCompatActivity() {

    private var migrationOnboardingComponent : MigrationOnboardingComponent? = null
    /**
     * Stays uninitialized when onCreate returns early, which is why onBackPressed checks
     * isInitialized before using it.
     */
    private lateinit var coordinator : MigrationOnboardingCoordinatorImpl

    @Inject
    lateinit var migrationOnboardingComponentBuilder: MigrationOnboardingComponent.Builder

    private val container : ViewGroup by bindView(this,
        id = R.id.container
    )
    private val finishActivity: () -> Unit = {this.finish()}
    /**
     * Maps each page to the ordinal of a WebViewActivity URL entry. The when covers every WebPage
     * value, so a new value needs its own branch here.
     */
    private val goToWebPage: (page: MigrationOnboardingCoordinator.WebPage) -> Unit = { page ->
        when (page) {
                MigrationOnboardingCoordinator.WebPage.FreeNowInformations ->
                    navigateToWebView(WebViewActivity.CPUrlEnum.FREENOW_LANDING.ordinal)
                MigrationOnboardingCoordinator.WebPage.FreeNowTermsAndConditions ->
                    navigateToWebView(WebViewActivity.CPUrlEnum.FREENOW_TERMS_AND_CONDITIONS.ordinal)
                MigrationOnboardingCoordinator.WebPage.FreeNowPrivacyPolicies ->
                    navigateToWebView(WebViewActivity.CPUrlEnum.FREENOW_PRIVACY_POLICIES.ordinal)
        }
    }

    override fun onBackPressed() {
        // When the coordinator reports the press as handled, the activity stops here; super runs
        // only if it did not, or if no coordinator was ever created.
        if(this::coordinator.isInitialized &&
            this.coordinator.backPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the module is built below, so container is read from this layout.
        setContentView(R.layout.activity_migration_onboarding)

        // A missing extra defaults to true, so the flow counts as soft unless the caller passes
        // false.
        val isSoftMigration = intent.getBooleanExtra(MIGRATION_KEY,true)

        try {
            DaggerMigrationOnboardingActivityComponent.builder()
                .migrationOnboardingParentDependencies(
                    (App.instance.appComponent.appCoordinator
                        .findChildCoordinator(DriverLoggedCoordinator::class)
                            as DriverLoggedCoordinator).component)
                .build()
                .inject(this)
        } catch (e: IllegalStateException) {
            // An IllegalStateException while building the graph sends the app to the splash screen
            // and returns, leaving coordinator uninitialized and the component null.
            App.instance.appComponent.appCoordinator.launchSplashActivity()
            return
        }

        migrationOnboardingComponent = migrationOnboardingComponentBuilder
            .module(MigrationOnboardingModule(container,
                isSoftMigration,
                goToWebPage,
                finishActivity))
            .build()

        coordinator = migrationOnboardingComponent!!.coordinator
        coordinator.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the coordinator created in onCreate, if any, and drops the component so a
        // second destroy does nothing more.
        migrationOnboardingComponent?.coordinator?.release()
        migrationOnboardingComponent = null
    }

    private fun navigateToWebView(urlIndex: Int) {
        val bundle = Bundle()
        // Only the enum ordinal travels under url_to_load, so reordering CPUrlEnum entries changes
        // which page this opens.
        bundle.putInt("url_to_load", urlIndex)
        navigate(this, WebViewActivity::class.java, bundle, false)
    }

    companion object {
        const val MIGRATION_KEY = "MIGRATION_KEY"
    }
}
