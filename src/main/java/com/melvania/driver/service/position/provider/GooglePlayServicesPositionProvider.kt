/*
 * Wraps the fused location client in Rx subjects, publishing each fix's mock flag and then its
 * coordinates. A settings check must pass before start requests updates. A check with no updates
 * running starts them, and a failed check stops them. stop clears the ready flag, so the next
 * start checks settings again. The last known location is published at construction, so
 * lastPosition can be set before any update arrives.
 */
package com.melvania.driver.service.position.provider

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.melvania.driver.core.helper.CoordinatesHelper
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.service.position.PositionRecoveryStateDelegate
import com.melvania.driver.service.position.PositionSettingsStatus
import com.melvania.driver.utility.PositionUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.torvelix.logging.info
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@Suppress("unused")
internal class GooglePlayServicesPositionProvider(private val context: Context) : PositionProvider {

    /**
     * Becomes true only after requestLocationUpdates is issued in start, and false again in stop.
     */
    override var isStarted: Boolean = false
        private set

    /**
     * Set by a successful settings check and cleared by stop; start requests updates only while it
     * is true and otherwise runs the check instead.
     */
    private var locationSettingsReady: Boolean = false

    private val positionRecoveryManager = PositionRecoveryStateDelegate(this)

    /**
     * Holds MOCK_POSITION_ENABLED or MOCK_POSITION_DISABLED for the latest fix, and replays it to
     * late subscribers.
     */
    private val mockLocationState = BehaviorSubject.create<Int>()

    /**
     * Backs both positions() and lastPosition, which reads its current value.
     */
    private val positions = BehaviorSubject.create<GpsCoordinates>()

    /**
     * Keeps the latest check, so a screen that subscribes after it (the check runs from the splash
     * and at log-in, before the home screen exists) still gets it.
     */
    private val providerStatus = BehaviorSubject.create<PositionSettingsStatus>()

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            // Locations in a batch are handled in order, and each fix's mock state is emitted
            // before its coordinates.
            result?.let {
                it.locations.forEach {
                    if (PositionUtils.isFromMockProvider(context, it)) {
                        mockLocationState.onNext(PositionProvider.MOCK_POSITION_ENABLED)
                    } else {
                        mockLocationState.onNext(PositionProvider.MOCK_POSITION_DISABLED)
                    }
                    positions.onNext(CoordinatesHelper.buildPosition(it, "GooglePlayServicesPositionProvider"))
                }
            }
        }
    }

    private val locationClient = LocationServices.getFusedLocationProviderClient(context)

    init {
        // Publish the last known location so that a position is available early
        getLastKnownLocation()
    }

    /**
     * Asks for high-accuracy fixes every 500 ms with no minimum displacement; the same request
     * feeds the settings check, so the check covers what start later asks for.
     */
    private fun buildLocationRequest(): LocationRequest =
        LocationRequest.create().apply {
            interval = 500
            fastestInterval = 500
            smallestDisplacement = 0f
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation() {
        // Without fine-location permission nothing is emitted here, and lastPosition stays null
        // until a later fix arrives.
        if (!isPermissionGranted(context)) {
            info { "Location permission is not granted" }
            return
        }

        locationClient.lastLocation.apply {
            addOnSuccessListener(OnSuccessListener<Location> {
                // lastLocation can complete with null when no fix is cached, in which case nothing
                // is emitted; these coordinates are built directly rather than through
                // CoordinatesHelper.
                if (it != null) {
                    positions.onNext(GpsCoordinates(it.latitude, it.longitude, it.accuracy.toDouble(), it.bearing.toDouble()))
                }
            })
        }
    }

    override fun checkLocationSettings() {
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .setAlwaysShow(true)
            .addLocationRequest(buildLocationRequest())
            .build()

        val locationSettingsResponse = LocationServices.getSettingsClient(context)
            .checkLocationSettings(locationSettingsRequest)
        locationSettingsResponse
            .addOnSuccessListener(OnSuccessListener<LocationSettingsResponse> {
                // The flag must be set before start() runs, or start would take its else branch
                // and launch yet another settings check.
                locationSettingsReady = true
                providerStatus.onNext(PositionSettingsStatus(areSatisfied = true, resolution = null))
                if (!isStarted) {
                    start()
                }
            })
        locationSettingsResponse
            .addOnFailureListener(OnFailureListener {
                // A ResolvableApiException carries a resolution the UI can launch to ask the user
                // to change the settings; any other failure reports a null resolution.
                if (it is ResolvableApiException) {
                    providerStatus.onNext(PositionSettingsStatus(areSatisfied = false, resolution = it))
                } else {
                    providerStatus.onNext(PositionSettingsStatus(areSatisfied = false, resolution = null))
                }
                // stop also clears locationSettingsReady, so updates resume only after a later
                // check succeeds.
                if (isStarted) {
                    stop()
                }
            })
    }

    /**
     * Null until the last-known lookup or a location update has emitted.
     */
    override val lastPosition: GpsCoordinates?
        get() = positions.value

    override fun isPermissionGranted(context: Context): Boolean =
        super.isPermissionGranted(context)

    override fun mockLocationState(): BehaviorSubject<Int> = mockLocationState

    /**
     * distinctUntilChanged drops repeats, so subscribers see only changes of recovery state.
     */
    override fun positionRecoveryState(): Observable<Int> =
        positionRecoveryManager.positionRecoveryState.distinctUntilChanged()

    override fun positionSettingsStatus(): Observable<PositionSettingsStatus> = providerStatus

    override fun positions(): Observable<GpsCoordinates> = positions

    @SuppressLint("MissingPermission")
    override fun start() {
        if (!isPermissionGranted(context)) {
            info { "Location permission is not granted" }
            return
        }

        // When settings are not ready, the check's success listener calls start again once they
        // are.
        if (locationSettingsReady) {
            locationClient.requestLocationUpdates(buildLocationRequest(), locationCallback, null)
            positionRecoveryManager.providerStarted()
            isStarted = true
            info { "Location updates started" }
        } else {
            checkLocationSettings()
            info { "Check location settings before starting location updates" }
        }
    }

    override fun stop() {
        locationClient.removeLocationUpdates(locationCallback)
        positionRecoveryManager.providerStopped()
        // Clearing the flag makes the next start recheck settings before it requests updates.
        locationSettingsReady = false
        isStarted = false
        info { "Position updates stopped" }
    }
}
