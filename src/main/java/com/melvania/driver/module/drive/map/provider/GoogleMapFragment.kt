/*
 * Hosts a Google map and exposes it through IMapFragment: on view creation it builds a navigator
 * and a touch handler, then either reuses an existing GoogleMapWrapper or asks for the map
 * asynchronously. When the map arrives, onMapReady wraps it, hands the wrapper to the navigator,
 * raises the initialized flag and calls every registered init listener. A subscription centers the
 * map each time position permission is reported granted, but only after the position provider has
 * emitted at least one fix, because withLatestFrom drops grants that come before any position. The
 * fragment is its own touch listener only while resumed.
 */
package com.melvania.driver.module.drive.map.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvania.driver.App
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.service.position.PositionInteractor
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.atomic.AtomicBoolean

class GoogleMapFragment : SupportMapFragment(), OnMapReadyCallback, IMapFragment, MapTouchHandler.ITouchListener {
    /**
     * Becomes true once a wrapper is attached, either in onMapReady or in setup; nothing here sets
     * it back to false.
     */
    private val isMapInitialized = AtomicBoolean(false)
    private lateinit var initListeners: ArrayList<IMapFragment.IInitListener>
    private lateinit var mapNavigator: GoogleMapNavigator
    private lateinit var mapTouchHandler: MapTouchHandler
    private var mapWrapper: GoogleMapWrapper? = null
    private lateinit var positionInteractor: PositionInteractor
    private val disposables = CompositeDisposable()
    private var rootView: View? = null

    // region IMapFragment
    override fun addInitListener(listener: IMapFragment.IInitListener) {
        // initListeners is created in onCreateView, so this must not be called before the view
        // exists.
        initListeners.add(listener)

        // A listener added after the map is ready is called at once and still kept, so a later
        // setup call notifies it again.
        if (isMapInitialized.get()) {
            listener.onMapInitialized()
        }
    }

    override fun getMapNavigator() = mapNavigator

    override fun getMapTouchHandler() = mapTouchHandler

    override fun getMapWrapper(): MapWrapper? = mapWrapper

    override fun removeInitListener(listener: IMapFragment.IInitListener) {
        initListeners.remove(listener)
    }

    // endregion

    // region MapTouchHandler.ITouchListener
    override fun onTouchPostStop() {
    }

    override fun onTouchStart() {
    }

    // endregion

    // region SupportMapFragment

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stored before setup because MapTouchHandler is built from this view.
        rootView = super.onCreateView(layoutInflater, container, savedInstanceState)
        // A new list on every view creation, so listeners registered against an earlier view are
        // dropped.
        initListeners = ArrayList()

        positionInteractor = App.instance.appComponent.positionInteractor

        setup()

        // Center map when we receive position while permission is granted
        disposables += positionInteractor.permissionGrant.observeOn(AndroidSchedulers.mainThread())
                .withLatestFrom(positionInteractor.provider.positions(), BiFunction<Boolean, GpsCoordinates, Boolean> { enabled, _ -> enabled })
                .filter { enabled -> enabled }
                .subscribe { mapWrapper?.centerMapOnLastPosition() }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the current subscriptions but leaves the composite usable, so a recreated
        // view can add new ones.
        disposables.clear()
    }

    override fun onMapReady(map: GoogleMap) {
        // The same PositionInteractor from the app component is shared with the wrapper.
        mapWrapper = GoogleMapWrapper(activity, map, positionInteractor)
        mapNavigator.mapWrapper = mapWrapper
        isMapInitialized.set(true)

        notifyInitListenersOnInitialized()
    }

    override fun onPause() {
        super.onPause()

        // Paired with onResume, so touch events reach this fragment only while it is resumed.
        mapTouchHandler.removeTouchListener(this)
    }

    override fun onResume() {
        super.onResume()

        mapTouchHandler.addTouchListener(this)
    }

    // endregion

    // region fragment methods

    private fun notifyInitListenersOnInitialized() {
        initListeners.forEach { listener -> listener.onMapInitialized() }
    }

    fun setup() {
        mapNavigator = GoogleMapNavigator()
        mapTouchHandler = MapTouchHandler(activity, rootView)

        // A wrapper kept from an earlier view of this fragment instance is reused, and listeners
        // are notified synchronously instead of waiting for a new map.
        if (mapWrapper != null) {
            mapNavigator.mapWrapper = mapWrapper
            isMapInitialized.set(true)

            notifyInitListenersOnInitialized()
        } else {
            // The map is delivered later through onMapReady, which finishes the same
            // initialization as the branch above.
            getMapAsync(this)
        }
    }

    // endregion
}
