/*
 * Adapts one PositionProvider to the PositionInteractor contract, mostly by delegation. The stream
 * properties are read from the provider once, at construction, so every caller shares those
 * streams, while start, stop, started, lastPosition and permission checks go straight to the
 * provider. Its own logic is the permission flow in checkPermission and the zero fallback of
 * bestPosition.
 */
package com.melvania.driver.service.position

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.core.app.ActivityCompat

import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.features.permissions.LocationPermissionActivity
import com.melvania.driver.service.position.provider.PositionProvider

import com.torvelix.logging.info

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class PositionInteractorImpl internal constructor(googlePlayProvider: PositionProvider) : PositionInteractor {

    override val permissionGrant = PublishSubject.create<Boolean>()

    override val provider = googlePlayProvider

    /**
     * LATEST keeps only the newest coordinate while a subscriber lags, so a slow consumer skips
     * stale positions instead of buffering them.
     */
    override val positions: Flowable<GpsCoordinates> = provider.positions().toFlowable(BackpressureStrategy.LATEST)

    override val signalQuality: Observable<Int> = provider.positionRecoveryState()

    override val settingsStatus: Observable<PositionSettingsStatus> = provider.positionSettingsStatus()

    override val mockState: Observable<Int> = provider.mockLocationState()

    override fun checkPermission(activity: Activity) {
        if (!provider.isPermissionGranted(activity)) {
            // When Android reports that a rationale should be shown, the explanation screen opens
            // instead of the system dialog; otherwise the permission is requested at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, ACCESS_FINE_LOCATION)) {
                activity.startActivity(Intent(activity, LocationPermissionActivity::class.java))
            } else {
                requestPermission(activity)
            }
        }
    }

    override fun checkPositionSettings() {
        provider.checkLocationSettings()
    }

    override val started: Boolean get() = provider.isStarted

    override val bestPosition: GpsCoordinates
        get() {
            // if we haven't any last position yet, fallback to a zero position
            return provider.lastPosition ?: GpsCoordinates(0.0, 0.0, 0.0, 0.0)
        }

    override val lastPosition: GpsCoordinates?
        get() = provider.lastPosition

    override fun isPermissionGranted(context: Context) = provider.isPermissionGranted(context)

    override fun requestPermission(activity: Activity) {
        // The answer reaches the activity's onRequestPermissionsResult tagged with request code
        // 100.
        ActivityCompat.requestPermissions(activity, arrayOf(ACCESS_FINE_LOCATION), 100)
    }

    override fun start() {
        info { "Start position recovery" }
        provider.start()
    }

    override fun stop() {
        info { "Stop position recovery" }
        provider.stop()
    }
}
