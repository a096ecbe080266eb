package com.melvania.driver.service.position

import android.app.Activity
import android.content.Context

import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.service.position.provider.PositionProvider

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Entry point for location tracking: permission handling, settings checks, and the position and
 * signal-state streams.
 */
interface PositionInteractor {

    /**
     * A PublishSubject does not replay, so subscribers only see grant results emitted after they
     * subscribe.
     */
    val permissionGrant: PublishSubject<Boolean>

    /**
     * Tracks position updates
     */
    val positions: Flowable<GpsCoordinates>

    /**
     * Tracks the position recovery state
     */
    val signalQuality: Observable<Int>

    /**
     * Last position provided, if any
     */
    val lastPosition: GpsCoordinates?

    val settingsStatus: Observable<PositionSettingsStatus>

    val mockState: Observable<Int>

    /**
     * Does nothing if the permission is already granted.
     */
    fun checkPermission(activity: Activity)

    fun checkPositionSettings()

    /**
     * Best effort, non blocking location retrieval
     */
    val bestPosition: GpsCoordinates

    /**
     * True if position updates are running
     */
    val started: Boolean

    // region permission

    fun isPermissionGranted(context: Context): Boolean

    fun requestPermission(activity: Activity)

    // endregion

    fun start()

    /**
     * Cancel position update
     */
    fun stop()

    /**
     * Exposed so callers can reach provider features not mirrored here.
     */
    val provider: PositionProvider
}
