/*
 * Shows a screen asking for location permission and sends the user back to SplashActivity once the
 * permission is granted. Each onResume checks the permission, so granting it elsewhere also
 * triggers the restart. The button first asks through positionInteractor. After a denial, or when
 * the launching intent sets ARG_SHOW_MANDATORY_MESSAGE, the explanation text changes and the
 * button opens the app's details screen instead. Permission results are also published to
 * positionInteractor.permissionGrant.
 */
package com.melvania.driver.features.permissions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.ui.binding.bindView
import com.torvelix.logging.info
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.module.splash.SplashActivity
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.utility.DeepLinkingUtils

class LocationPermissionActivity : Activity() {
    private val setupExplanation by bindView<TextView>(R.id.locationPermissionExplanation)
    private val locationPermissionButton by bindView<Button>(R.id.locationPermissionButton)
    private val positionInteractor = App.instance.appComponent.positionInteractor
    /**
     * Set only by showLocationPermissionMandatoryMessage and never reset, so once true the button
     * keeps opening the details screen.
     */
    private var mandatoryMessageDisplayed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_location)
        // If the extras or the flag are missing, the flag reads false and the layout's default
        // explanation stays.
        intent?.extras?.let {
            if (it.getBoolean(ARG_SHOW_MANDATORY_MESSAGE, false))
                showLocationPermissionMandatoryMessage()
        }

        info { "Create view asking the location permissions" }
    }

    override fun onResume() {
        super.onResume()
        // The isFinishing check skips a second SplashActivity start when the activity is already
        // finishing.
        if (positionInteractor.isPermissionGranted(this) && !isFinishing)
            finishMeAndRestart()
        // Set on every resume, so it replaces the previous listener each time.
        locationPermissionButton.setOnClickListener { onCLickRequestLocationPermission() }
    }

    private fun onCLickRequestLocationPermission() {
        if (mandatoryMessageDisplayed)
            DeepLinkingUtils.startInstalledAppDetailsActivity(this)
        else
            positionInteractor.requestPermission(this)
    }

    private fun showLocationPermissionMandatoryMessage() {
        setupExplanation.setText(R.string.location_permission_mandatory_message)
        mandatoryMessageDisplayed = true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Finishes every activity of this affinity in the task, so back leaves the app instead of
        // showing a screen behind this one.
        ActivityCompat.finishAffinity(this)
    }

    companion object {

        const val ARG_SHOW_MANDATORY_MESSAGE = "show_mandatory_message"

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Only request code 100 is handled; results for other codes are ignored. An empty
            // grantResults array is treated as a denial.
            100 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    positionInteractor.permissionGrant.onNext(true)
                    finishMeAndRestart()
                } else {
                    positionInteractor.permissionGrant.onNext(false)
                    showLocationPermissionMandatoryMessage()
                }
            }
        }
    }

    private fun finishMeAndRestart() {
        this.startActivity(Intent(this, SplashActivity::class.java))
        // Finishing after the start keeps this screen off the back stack.
        this.finish()
    }
}
