/*
 * Declares what a position source exposes: streams of coordinates, mock-location state, settings
 * status and recovery state, plus start, stop and a settings check. The default permission test
 * only checks ACCESS_FINE_LOCATION.
 */
package com.melvania.driver.service.position.provider

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.service.position.PositionSettingsStatus
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

interface PositionProvider {
    val isStarted: Boolean
    fun positions(): Observable<GpsCoordinates>
    val lastPosition: GpsCoordinates?
    fun isPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun mockLocationState(): BehaviorSubject<Int>

    fun positionSettingsStatus(): Observable<PositionSettingsStatus>
    fun positionRecoveryState(): Observable<Int>
    fun start()
    fun stop()
    fun checkLocationSettings()

    companion object {
        // Values emitted by mockLocationState().
        const val MOCK_POSITION_ENABLED = 1
        const val MOCK_POSITION_DISABLED = 2
    }
}
