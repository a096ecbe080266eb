/*
 * Drives a Google MapView for the driver's ride screen. It forwards host lifecycle events to the
 * view and, once the map loads, locks the camera so only this class moves it. It keeps a custom
 * driver marker with an accuracy circle in step with a position stream, and draws markers,
 * padding, polylines and camera fits. setupMap must run first, because the lateinit map is
 * assigned only inside its async callback; any other method that touches map before then throws.
 * Both Rx subscriptions share one CompositeDisposable, which clear() empties, while the marker,
 * circle, polyline and padding fields hold what is currently on the map.
 */
package com.melvania.driver.features.ride.home

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.location.Location
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.melvania.driver.R
import com.melvania.driver.core.helper.CoordinatesHelper
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.features.ride.LifeCycle
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.utility.MapUtils
import com.melvania.driver.utility.dpToPixel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.torvelix.logging.info
import com.torvelix.logging.warning
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * One instance serves as the manager, its actions and its events, so callers can hold it through
 * whichever of the three interfaces they need.
 */
class GoogleMapsManager(
    private val mapView: MapView,
    private val lifeCycleEvents: Observable<LifeCycle>,
    private val positionInteractor: PositionInteractor
) : MapManager, MapManager.Actions, MapManager.Events {

    // region private fields

    private lateinit var map: GoogleMap
    /**
     * Read by the position filter on every emission, so toggling it changes redraw behaviour at
     * once; it is only written when location permission is granted.
     */
    private var isCustomLocationMarkerEnabled: Boolean = false

    /**
     * Handles to the driver's accuracy circle and marker; null means nothing is drawn, which
     * forces drawMyLocationMarker to create them again.
     */
    private var driverPositionAccuracy: Circle? = null
    private var driverMarker: Marker? = null

    /**
     * Only the most recently drawn polyline is tracked; earlier ones stay on the map until
     * clearMapElements calls map.clear().
     */
    private var polyline: Polyline? = null

    /**
     * Padding passed straight to GoogleMap.setPadding, which works in pixels; each side keeps its
     * last value until setMapPadding gets a non-null replacement.
     */
    private var topPadding: Int = 100
    private var rightPadding: Int = 100
    private var bottomPadding: Int = 100
    private var leftPadding: Int = 100

    /**
     * Holds the lifecycle-forwarding and position subscriptions so clear() can stop both together.
     */
    private var disposable = CompositeDisposable()

    // endregion private fields

    // region actions

    override fun setupMap(onMapReady: (MapManager) -> Unit) {
        // The callback runs later, so map stays uninitialized until it fires; onMapReady is the
        // point from which callers may use the other actions. Resuming here makes the view active
        // once the map exists, even if the host's OnResume has already gone by.
        mapView.getMapAsync { map ->
            this.map = map
            mapView.onResume()
            onGoogleMapReady(map)
            onMapReady(this@GoogleMapsManager)
        }
        mapView.onCreate(null)

        // Relays each host lifecycle event to the matching MapView method, including saved-state
        // bundles, for as long as the subscription lives.
        lifeCycleEvents.subscribe {
            when (it) {
                LifeCycle.OnStart -> mapView.onStart()
                LifeCycle.OnStop -> mapView.onStop()
                LifeCycle.OnResume -> mapView.onResume()
                LifeCycle.OnPause -> mapView.onPause()
                LifeCycle.OnDestroyed -> mapView.onDestroy()
                is LifeCycle.OnSaveInstance -> mapView.onSaveInstanceState(it.bundle)
                LifeCycle.OnLowMemory -> mapView.onLowMemory()
                is LifeCycle.OnCreate -> mapView.onCreate(it.bundle)
            }
        }.addTo(disposable)
    }

    /**
     * Disposes the subscriptions but leaves the composite reusable; map elements stay drawn and
     * the MapView stops receiving lifecycle events.
     */
    override fun clear() {
        disposable.clear()
    }

    /**
     * map.clear() removes every marker, circle and polyline, including untracked ones from
     * drawMarker. The references are nulled so later draws create fresh objects instead of
     * updating removed ones.
     */
    override fun clearMapElements() {
        map.clear()
        driverPositionAccuracy = null
        driverMarker = null
        polyline?.remove()
        polyline = null
    }

    /**
     * Loads a JSON map style from the raw resource id carried by mapStyle.
     */
    override fun setTheme(mapStyle: CustomMapStyle) {
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                mapView.context,
                mapStyle.style
            )
        )
    }

    /**
     * With permission granted, the built-in location dot is shown exactly when the custom marker
     * is off. The flag is stored only in that case. Enabling centers on the last known position at
     * zoom 13; disabling removes the custom marker.
     */
    @SuppressLint("MissingPermission")
    override fun enableCustomMyLocationMarker(isCustomLocationMarkerEnabled: Boolean) {
        if (positionInteractor.isPermissionGranted(mapView.context)) {
            map.isMyLocationEnabled = !isCustomLocationMarkerEnabled
            this.isCustomLocationMarkerEnabled = isCustomLocationMarkerEnabled
        }
        if (isCustomLocationMarkerEnabled) {
            positionInteractor.lastPosition?.let {
                centerMap(it, 13F)
            }
        } else {
            driverMarker?.remove()
            driverMarker = null
        }
    }

    /**
     * Rebuilds the circle and marker when there is no marker or the coordinates differ by exact
     * double comparison. The circle radius is the fix's accuracy in meters.
     */
    override fun drawMyLocationMarker(coordinate: GpsCoordinates) {
        if (driverMarker?.position == null ||
            driverMarker?.position?.latitude != coordinate.latitude ||
            driverMarker?.position?.longitude != coordinate.longitude
        ) {
            driverPositionAccuracy?.remove()
            val circle = CircleOptions()
            circle.center(LatLng(coordinate.latitude, coordinate.longitude))
            circle.radius(coordinate.accuracy)
            circle.strokeWidth(0F)
            circle.fillColor(
                ResourcesCompat.getColor(
                    mapView.context.resources,
                    R.color.colorDriverLocation,
                    null
                )
            )
            driverPositionAccuracy = map.addCircle(circle)
            driverMarker?.remove()
            driverMarker = addMarker(
                icon = BitmapDescriptorFactory.fromResource(MapMarker.DRIVER.resourceId),
                coordinates = coordinate
            )
        }
        // The icon points opposite the heading: course 270 gives rotation 90. A course of exactly
        // 0.0 is treated as no heading, so the default icon is used and the rotation is left as it
        // is.
        if (driverMarker?.rotation != (coordinate.course - 180).toFloat()) {
            if (coordinate.course == 0.0) {
                driverMarker?.setIcon(BitmapDescriptorFactory.fromResource(MapMarker.DRIVER_DEFAULT.resourceId))
            } else {
                driverMarker?.setIcon(BitmapDescriptorFactory.fromResource(MapMarker.DRIVER.resourceId))
                driverMarker?.rotation = coordinate.course.toFloat() - 180
            }
        }
    }

    /**
     * Does nothing when no position is known yet.
     */
    private fun centerMapOnLastPosition() {
        positionInteractor.lastPosition?.let {
            centerMap(
                coordinates = it,
                zoomLevel = 13F
            )
        }
    }

    /**
     * The returned Marker is discarded, so such markers can only be removed through
     * clearMapElements.
     */
    override fun drawMarker(marker: MapMarker, coordinates: Coordinates) {
        addMarker(BitmapDescriptorFactory.fromResource(marker.resourceId), coordinates)
    }

    /**
     * Anchoring at the icon's center places it over the coordinate and makes rotation spin it in
     * place.
     */
    private fun addMarker(icon: BitmapDescriptor, coordinates: Coordinates): Marker {
        return map.addMarker(
            MarkerOptions()
                .icon(icon)
                .anchor(0.5f, 0.5f)
                .position(CoordinatesHelper.buildLatLng(coordinates))
        )
    }

    /**
     * Parameter order is left, top, bottom, right, unlike setPadding's left, top, right, bottom.
     * For example, setMapPadding(top = 200) from the defaults applies (100, 200, 100, 100).
     */
    override fun setMapPadding(
        left: Int?,
        top: Int?,
        bottom: Int?,
        right: Int?
    ) {
        left?.let { leftPadding = left }
        top?.let { topPadding = top }
        bottom?.let { bottomPadding = bottom }
        right?.let { rightPadding = right }
        map.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
    }

    /**
     * An empty list makes LatLngBounds.Builder.build() throw IllegalStateException before any of
     * the guarded camera calls.
     */
    override fun zoomToPoints(points: List<Coordinates>) {
        val bounds = LatLngBounds.Builder().run {
            points.forEach { coordinates ->
                include(MapUtils.coordinatesToLatLng(coordinates))
            }
            build()
        }
        // The two-argument newLatLngBounds needs the map to have a size. When it throws
        // IllegalStateException, the code retries with the view's measured size, then with the
        // screen size, and finally logs and skips the move. Padding is 100dp converted to pixels.
        if (ViewCompat.isLaidOut(mapView) && !mapView.isLayoutRequested) {
            try {
                map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        dpToPixel(100, mapView.context)
                    )
                ).also {
                    // animateCamera returns as soon as the animation starts, so this logs the
                    // start, not the end.
                    info { "Zoom to points animation done" }
                }
            } catch (e: IllegalStateException) {
                try {
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            mapView.measuredWidth,
                            mapView.measuredHeight,
                            dpToPixel(100, mapView.context)
                        )
                    ).also {
                        info { "Zoom to points using mapView measures" }
                    }
                } catch (e: IllegalStateException) {
                    try {
                        map.animateCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                bounds,
                                mapView.resources.displayMetrics.widthPixels,
                                mapView.resources.displayMetrics.heightPixels,
                                dpToPixel(100, mapView.context)
                            )
                        ).also {
                            info { "Zoom to points using displayMetrics" }
                        }
                    } catch (e: IllegalStateException) {
                        warning { "Zoom to points failed : action skipped" }
                    }
                }
            }
        } else {
            // Before layout, the fit is deferred to the next layout change. The listener removes
            // itself first so the fit runs once, then uses the same three-step fallback.
            mapView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    try {
                        map.animateCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                bounds,
                                dpToPixel(100, mapView.context)
                            )
                        ).also {
                            info { "Zoom to points animation done" }
                        }
                    } catch (e: IllegalStateException) {
                        try {
                            map.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    bounds,
                                    mapView.measuredWidth,
                                    mapView.measuredHeight,
                                    dpToPixel(100, mapView.context)
                                )
                            ).also {
                                info { "Zoom to points using mapView measures" }
                            }
                        } catch (e: IllegalStateException) {
                            try {
                                map.animateCamera(
                                    CameraUpdateFactory.newLatLngBounds(
                                        bounds,
                                        mapView.resources.displayMetrics.widthPixels,
                                        mapView.resources.displayMetrics.heightPixels,
                                        dpToPixel(100, mapView.context)
                                    )
                                ).also {
                                    info { "Zoom to points using displayMetrics" }
                                }
                            } catch (e: IllegalStateException) {
                                warning { "Zoom to points failed : action skipped" }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The line is added empty and becomes the tracked polyline before its points are set. Width is
     * in pixels, and the color comes from a resource.
     */
    override fun drawPolyline(path: List<LatLng>, isAnimated: Boolean) {
        val options = PolylineOptions()
        options.width(12F)
        options.jointType(JointType.ROUND)
        options.color(ContextCompat.getColor(mapView.context, R.color.colorBleuTroisPercentSat))
        val line = map.addPolyline(options)
        polyline = line
        if (!isAnimated) {
            line.points = path
            return
        }
        // Reveals the path over one second, accelerating, by growing a prefix of the point list.
        ValueAnimator.ofInt(0, 100).apply {
            duration = 1000
            addUpdateListener {
                // Integer math maps 0–100 to a point count: with 50 points and value 40, 40*50/100
                // = 20 points are shown, and value 100 shows the whole path.
                val step = ((it.animatedValue as Int) * path.size) / 100
                line.points = path.subList(0, step)
            }
            interpolator = AccelerateInterpolator()
            start()
        }
    }

    /**
     * Re-applies the stored marker flag now that map exists. It turns off all gestures and
     * controls, bounds the zoom to ZoomLevel values and publishes map taps on onMapClick.
     */
    private fun onGoogleMapReady(map: GoogleMap) {
        enableCustomMyLocationMarker(isCustomLocationMarkerEnabled)
        map.uiSettings.run {
            isZoomControlsEnabled = false
            isScrollGesturesEnabled = false
            isZoomGesturesEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
        }
        map.isTrafficEnabled = false
        map.isBuildingsEnabled = false
        map.setMaxZoomPreference(ZoomLevel.MAX_ZOOM.ratio)
        map.setMinZoomPreference(ZoomLevel.MIN_ZOOM.ratio)
        map.setOnMapClickListener { onMapClick.onNext(Unit) }
        // Redraw the custom marker only when the position moved further than its accuracy
        positionInteractor.positions
            .distinctUntilChanged()
            .filter {
                // Without a marker, the previous location defaults to 0,0, so the first fix almost
                // always passes. Otherwise a fix with 15 m accuracy that moved 10 m is dropped.
                Location("Previous").apply {
                    latitude = driverMarker?.position?.latitude ?: 0.0
                    longitude = driverMarker?.position?.longitude ?: 0.0
                }.let { previousLocation ->
                    Location("Current").apply {
                        latitude = it.latitude
                        longitude = it.longitude
                    }.let { currentLocation ->
                        isCustomLocationMarkerEnabled &&
                            previousLocation.distanceTo(currentLocation) > it.accuracy
                    }
                }
            }
            .map(::drawMyLocationMarker)
            .subscribe()
            .addTo(disposable)
        // Gives the camera an initial position at zoom 13 if a last position is known.
        centerMapOnLastPosition()
    }

    /**
     * Public but not part of the interface; it needs map to be initialized, like the overridden
     * actions.
     */
    fun centerMap(coordinates: Coordinates, zoomLevel: Float) {
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                CoordinatesHelper.buildLatLng(coordinates),
                zoomLevel
            )
        )
    }

    // endregion actions

    // region events

    override val onMapClick = PublishSubject.create<Unit>()

    // endregion events
}
