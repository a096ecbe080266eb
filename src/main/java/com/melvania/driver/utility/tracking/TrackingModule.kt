/*
 * Supplies the tracking dependencies: a Tracker backed by SegmentTracker for the given context,
 * and a TrackingManagerImpl that combines that tracker with the position and driver state sources.
 */
package com.melvania.driver.utility.tracking

import android.content.Context

import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.position.PositionInteractor

class TrackingModule {

    fun provideTracker(context: Context): Tracker {
        return SegmentTracker(context)
    }

    fun provideTrackingManager(driverStateManager: DriverStateManager, positionInteractor: PositionInteractor, tracker: Tracker): TrackingManager = TrackingManagerImpl(tracker, positionInteractor, driverStateManager)
}
