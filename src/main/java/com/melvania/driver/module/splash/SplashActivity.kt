/*
 * Runs the launch gate for the driver app: on each resume it checks location permission and
 * settings, confirms Google Play Services is present, asks the server whether this app version
 * must or may be updated, then reads a remote flag to open either the sunset migration screen or
 * login. Version and config calls run on the io scheduler and deliver on the main thread. Their
 * subscriptions share one CompositeDisposable that onPause clears, so a paused screen drops
 * pending results and the chain restarts on the next resume. At most one warning dialog is held at
 * a time.
 */
package com.melvania.driver.module.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.torvelix.logging.info

import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.helper.getAppVersion
import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.features.auth.LoginActivity
import com.melvania.driver.features.migration.phases.SunsetActivity
import com.melvania.driver.features.permissions.LocationPermissionActivity
import com.melvania.driver.features.splash.AppUpdateStatus
import com.melvania.driver.features.splash.VersionApi
import com.melvania.driver.features.splash.VersionRepository
import com.melvania.driver.features.splash.VersionRepositoryImpl
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.utility.dialog.CustomDialog
import com.melvania.driver.utility.dialog.DialogUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SplashActivity : AppCompatActivity() {

    companion object {
        /**
         * Becomes true when any instance is constructed, and the shown code never sets it back, so
         * it only tells whether this screen was created once in the process.
         */
        var isInitialized: Boolean = false
            private set
    }

    @Inject
    internal lateinit var configManager: ConfigManager

    /**
     * Built during construction from the app component, so App.instance must already hold its
     * component before this activity is created.
     */
    private val versionRepository: VersionRepository = VersionRepositoryImpl(
        App.instance.appComponent.retrofit.create(VersionApi::class.java),
        Schedulers.io()
    )

    private var warningDialog: CustomDialog? = null
    private val disposables = CompositeDisposable()

    private val soundManager: SoundManager = App.instance.appComponent.soundManager
    private val positionInteractor: PositionInteractor =
        App.instance.appComponent.positionInteractor

    init {
        isInitialized = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection here fills configManager before onResume can reach fetchSunsetRemoteFlag,
        // which reads it.
        App.instance.appComponent.inject(this)
        setContentView(R.layout.activity_splash)
    }

    override fun onPause() {
        super.onPause()
        // Clearing disposes pending calls but keeps the container usable, so onResume can add new
        // subscriptions.
        disposables.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Only request code 100 is handled; an empty grantResults, as on a cancelled request,
            // counts as denial.
            100 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    positionInteractor.permissionGrant.onNext(true)
                } else {
                    positionInteractor.permissionGrant.onNext(false)
                    // On denial the permission screen opens with its mandatory message, while this
                    // activity stays alive underneath.
                    startActivity(
                        Intent(this, LocationPermissionActivity::class.java).apply {
                            putExtra("show_mandatory_message", true)
                        })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        info { "Show SplashActivity view" }
        positionInteractor.checkPermission(this)
        positionInteractor.checkPositionSettings()

        if (isPlayServicesAvailable()) {
            // A failed version check does not block the user: like NO_NEW_VERSION, it falls
            // through to the sunset flag.
            versionRepository.checkAppVersion(version = getAppVersion())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when (result) {
                        is Result.Success -> handleVersionConfig(result.value)
                        is Result.Failure -> fetchSunsetRemoteFlag()
                    }
                }
                .addTo(disposables)
        } else {
            showNoPlayServicesDialog()
            info { "Play services are not installed on this phone" }
        }
    }

    private fun fetchSunsetRemoteFlag() {
        // A fetch error becomes false, so the chain never errors and the user goes straight to
        // login without the flag being read.
        configManager.fetch()
            .toSingle { true }
            .onErrorReturn { false }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { success ->
                if (!success) {
                    navigateToLoginView()
                    return@subscribe
                }

                // The flag is read only after a successful fetch; either branch finishes this
                // activity.
                when (configManager.getBoolean("ENABLE_SUNSET_MIGRATION")) {
                    true -> {
                        startActivity(Intent(this, SunsetActivity::class.java))
                        finish()
                    }
                    false -> navigateToLoginView()
                }
            }.addTo(disposables)
    }

    private fun goToPlayStore(appPackageName: String) {
        // The string is parsed as a URI and opened with ACTION_VIEW, letting the system choose the
        // app that shows it; finishing afterwards keeps back navigation from returning here.
        val intent: Intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(appPackageName)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_from_down, R.anim.left_to_right_none)
        finish()
    }

    private fun handleVersionConfig(appUpdateStatus: AppUpdateStatus) {
        // Any status other than these three leaves the splash shown with no further step.
        when (appUpdateStatus) {
            AppUpdateStatus.NEW_VERSION_REQUIRED -> showForceUpdateDialog()
            AppUpdateStatus.NEW_VERSION_AVAILABLE -> showCanUpdateDialog()
            AppUpdateStatus.NO_NEW_VERSION -> fetchSunsetRemoteFlag()
            else -> {
            }
        }
    }

    private fun isPlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS
    }

    private fun navigateToLoginView() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun dismissShowingDialog() {
        // Nulling the field makes a later dismiss or show a no-op until a new dialog is built.
        warningDialog?.dismiss()
        warningDialog = null
    }

    private fun showCanUpdateDialog() {
        dismissShowingDialog()

        warningDialog = DialogUtils.buildVersionUpdateAvailableDialog(
            this,
            { action ->
                when (action) {
                    // OK opens the store listing; any other action carries on to the sunset flag
                    // as if no update existed.
                    DialogUtils.DialogAction.OK -> {
                        goToPlayStore("https://play.google.com/store/apps/details?id=com.melvania.driver")
                    }
                    else -> {
                        // Continue login
                        fetchSunsetRemoteFlag()
                    }
                }
                // Navigation has already started by now, so the dialog is dismissed after it.
                dismissShowingDialog()
            },
            soundManager
        )
        warningDialog?.show()
    }

    private fun showForceUpdateDialog() {
        dismissShowingDialog()

        warningDialog = DialogUtils.buildVersionUpdateRequiredDialog(
            this,
            { action ->
                when (action) {
                    // Any action other than OK closes the screen, so the user cannot get past a
                    // required update.
                    DialogUtils.DialogAction.OK -> {
                        goToPlayStore("https://play.google.com/store/apps/details?id=com.melvania.driver")
                    }
                    else -> {
                        // Force the user to update
                        finish()
                    }
                }
                dismissShowingDialog()
            },
            soundManager
        )
        warningDialog?.show()
    }

    private fun showNoPlayServicesDialog() {
        dismissShowingDialog()

        warningDialog = DialogUtils.buildNoPlayServicesDialog(
            this,
            { action ->
                when (action) {
                    // Any action other than OK closes the screen, and the version check never runs
                    // without Play Services.
                    DialogUtils.DialogAction.OK -> {
                        goToPlayStore("https://play.google.com/store/apps/details?id=com.google.android.gms")
                    }
                    else -> {
                        // Play services are required to continue
                        finish()
                    }
                }
                dismissShowingDialog()
            },
            soundManager
        )
        warningDialog?.show()
    }
}
