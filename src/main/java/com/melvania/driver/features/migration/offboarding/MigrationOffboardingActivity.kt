/*
 * Hosts the migration offboarding screen. onCreate builds a Dagger graph from the logged-in driver
 * coordinator's component and injects the subcomponent builder. It then builds the offboarding
 * component from the layout container and three callbacks, and starts its coordinator. The
 * callbacks let the coordinator finish the activity, open an installed app by package, or open
 * that app's store page. Back presses go to the coordinator first, and onDestroy releases through
 * the stored component.
 */
package com.melvania.driver.features.migration.offboarding

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.module.login.DriverLoggedCoordinator
import com.melvania.driver.utility.DeepLinkingUtils

import javax.inject.Inject

import app.ui.binding.bindView

class MigrationOffboardingActivity : AppCompatActivity() {

    private val container by bindView<ViewGroup>(R.id.container)
    private val finishActivity: () -> Unit = { finish() }
    /**
     * getLaunchIntentForPackage returns null when the package is absent or has no launcher entry,
     * and then nothing happens.
     */
    private val launchFreeNowApp: () -> Unit = {
        val launchIntent = packageManager.getLaunchIntentForPackage("taxi.android.driver")
        if (launchIntent != null) startActivity(launchIntent)
    }
    private val installFreeNowApp: () -> Unit = {
        try {
            // If ActivityNotFoundException is thrown because no app handles the market scheme, the
            // https store page is opened instead.
            DeepLinkingUtils.launch(this, "market://details?id=taxi.android.driver")
        } catch (e: ActivityNotFoundException) {
            DeepLinkingUtils.launch(
                this,
                "https://play.google.com/store/apps/details?id=taxi.android.driver"
            )
        }
    }
    private var migrationOffboardingComponent: MigrationOffboardingComponent? = null
    private var coordinator: MigrationOffboardingCoordinatorImpl? = null

    @Inject
    internal lateinit var migrationOffboardingComponentBuilder: MigrationOffboardingComponent.Builder

    override fun onBackPressed() {
        // A null coordinator means onCreate returned early; in that case, or when the coordinator
        // reports false, default handling runs.
        if (coordinator?.backPressed() == true) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_migration_offboarding)
        try {
            val deviceComponent = DaggerMigrationOffboardingActivityComponent.builder()
            App.instance.appComponent.appCoordinator.findChildCoordinator(
                DriverLoggedCoordinator::class
            ).let {
                // The cast assumes the found coordinator is a DriverLoggedCoordinator, whose
                // component supplies the parent dependencies.
                it as DriverLoggedCoordinator
                deviceComponent.migrationOffboardingParentDependencies(it.component)
            }.build().inject(this)
        } catch (ex: IllegalStateException) {
            // No logged-in driver scope available: restart from the splash screen
            App.instance.appComponent.appCoordinator.launchSplashActivity()
            // Returning here skips building the offboarding component, so coordinator and
            // component stay null and onDestroy releases nothing.
            return
        }

        val component = migrationOffboardingComponentBuilder.module(
            MigrationOffboardingModule(
                container, finishActivity, launchFreeNowApp, installFreeNowApp
            )
        ).build()

        val coordinator = component.coordinator
        coordinator.start()
        this.coordinator = coordinator
        migrationOffboardingComponent = component
    }

    override fun onDestroy() {
        super.onDestroy()
        migrationOffboardingComponent?.coordinator?.release()

        migrationOffboardingComponent = null
    }
}
