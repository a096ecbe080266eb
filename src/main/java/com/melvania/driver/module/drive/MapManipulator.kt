/*
 * Applies map actions to the map fragment: centring, traffic and overlay toggles, touch listeners,
 * padding, style and zoom chosen from the driver state. The flags isDriverPositionShown and
 * isStationShown hold which overlays are visible, and each toggle reads its flag to choose between
 * showing and hiding. The driver-position flag is flipped by the poller callbacks, and the station
 * flag by the station request's result or by the hide branch. Station requests deliver on the
 * Android main thread and are kept in a CompositeDisposable. clean stops the poller and disposes
 * that container, so any station subscription added afterwards is disposed at once.
 */
package com.melvania.driver.module.drive

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.Location
import com.melvania.driver.core.model.RichState
import com.melvania.driver.core.model.State
import com.melvania.driver.features.availability.driversposition.DriverPositionPoller
import com.melvania.driver.features.availability.driversposition.DriverPositionRepository
import com.melvania.driver.features.availability.poi.PointOfInterestRepository
import com.melvania.driver.features.ride.home.ZoomLevel
import com.melvania.driver.module.drive.map.provider.IMapFragment
import com.melvania.driver.module.drive.map.provider.MapTouchHandler
import com.melvania.driver.module.drive.map.provider.MapWrapper
import com.melvania.driver.service.position.PositionInteractor
import com.torvelix.logging.info
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class MapManipulator(
    val mapFragment: IMapFragment,
    private val positionInteractor: PositionInteractor,
    private val pointOfInterestRepository: PointOfInterestRepository,
    driverPositionRepository: DriverPositionRepository
) {

    // =============================================================================================
    // Attributes
    // =============================================================================================

    private val disposables = CompositeDisposable()

    /**
     * Must be set before toggleStationsPositions can fetch stations; while it is null, the show
     * branch requests nothing.
     */
    var currentPosition: Coordinates? = null
    /**
     * Written only by the poller callbacks, never by toggleDriversPositions itself, so it follows
     * the last fetch or stop.
     */
    var isDriverPositionShown = false
    var isStationShown = false
    /**
     * Set when zoomAccordingToState receives a null state and cleared by the next non-null one;
     * only this class can write it.
     */
    var hasPendingZoom = false
        private set

    /**
     * onFetched pushes the fetched positions to the map and marks them shown; onStop clears the
     * pins with an empty map and marks them hidden, keeping the flag and the map in step.
     */
    private val driverPositionPoller = DriverPositionPoller(driverPositionRepository, onFetched = {
        mapFragment.mapWrapper.updateDriversPositions(it)
        isDriverPositionShown = true
    }, onStop = {
        mapFragment.mapWrapper.updateDriversPositions(emptyMap())
        isDriverPositionShown = false
    })

    // =============================================================================================
    // Intents
    // =============================================================================================

    fun centerOnPosition() {
        mapFragment.mapNavigator.zoomToCurrentPosition()
    }

    fun toggleTraffic() {
        mapFragment.mapWrapper.toggleTraffic()
    }

    /**
     * Starts polling while the flag is false and stops it otherwise; the flag itself changes only
     * later, in the poller callbacks.
     */
    fun toggleDriversPositions() {
        if (!isDriverPositionShown) {
            info { "Start polling other drivers position" }
            driverPositionPoller.start()
        } else {
            info { "Stop polling other drivers position" }
            driverPositionPoller.stop()
        }
    }

    fun toggleStationsPositions() {
        if (!isStationShown) {
            info { "Show stations pin on map" }
            // With no current position nothing is requested and isStationShown stays false, so the
            // next toggle tries to show again.
            currentPosition?.let {
                pointOfInterestRepository.getStations(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        mapFragment.mapWrapper.updateStationsPositions(when (result) {
                            is Result.Success -> {
                                // The flag follows the result: Success shows the returned stations
                                // and sets it true.
                                isStationShown = true
                                result.value
                            }
                            is Result.Failure -> {
                                // Failure still updates the map, with an empty list, so any
                                // earlier pins are cleared and the flag reads false.
                                isStationShown = false
                                emptyList()
                            }
                        })
                    }.addTo(disposables)
            }
        } else {
            info { "Hide stations pin on map" }
            isStationShown = false
            mapFragment.mapWrapper.updateStationsPositions(emptyList())
        }
    }

    // =============================================================================================
    // Customization
    // =============================================================================================

    fun addMapTouchListener(listener: MapTouchHandler.ITouchListener) {
        mapFragment.getMapTouchHandler().addTouchListener(listener)
    }

    fun removeMapTouchListener(listener: MapTouchHandler.ITouchListener) {
        mapFragment.getMapTouchHandler().removeTouchListener(listener)
    }

    /**
     * A null state means there is nothing to zoom to yet, so only the pending flag is recorded and
     * the camera stays still.
     */
    fun zoomAccordingToState(state: RichState?) {
        if (state == null) {
            hasPendingZoom = true
        } else {
            val coordinatesToDisplay = ArrayList<GpsCoordinates>()
            val lastPosition = positionInteractor.lastPosition

            // AVAILABLE and UNAVAILABLE centre on the last known position at their own zoom level;
            // every other state leaves the camera where it is.
            when (state.state) {
                State.AVAILABLE -> {
                    mapFragment.mapWrapper.centerOn(lastPosition, ZoomLevel.AVAILABLE_ZOOM)
                }
                State.UNAVAILABLE -> {
                    mapFragment.mapWrapper.centerOn(lastPosition, ZoomLevel.UNAVAILABLE_ZOOM)
                }
                else -> {}
            }

            if (coordinatesToDisplay.isNotEmpty()) {
                mapFragment.mapWrapper.zoomToPoints(coordinatesToDisplay)
            }

            // Cleared for every non-null state, including states that moved nothing.
            hasPendingZoom = false
        }
    }

    fun updateMapPadding(horizontalPadding: Int, verticalPadding: Int) {
        mapFragment.mapWrapper?.setMapPadding(horizontalPadding, verticalPadding)
    }

    fun updateMapStyle(style: MapWrapper.MapConfig) {
        mapFragment.mapWrapper?.updateMapStyle(style)
    }

    /**
     * Stops driver polling and disposes the station subscriptions; a request still in flight then
     * delivers nothing.
     */
    fun clean() {
        driverPositionPoller.stop()
        disposables.dispose()
    }

    // =============================================================================================
    // Accessors
    // =============================================================================================

    fun getCurrentDestination(): Location? = mapFragment.mapNavigator.currentDestination

    /**
     * Read live from the map wrapper on each access, not cached like the overlay flags.
     */
    val isTrafficShown: Boolean
        get() = mapFragment.mapWrapper.isTrafficShown()
}
