package com.melvania.driver.module.drive.layers

import android.content.Context
import android.view.View

import com.melvania.driver.App
import com.melvania.driver.core.manager.CacheManager
import com.melvania.driver.core.model.Ride
import com.melvania.driver.core.model.State
import com.melvania.driver.core.model.isInRide
import com.melvania.driver.features.ride.ride.data.RideApi
import com.melvania.driver.features.ride.ride.data.RideRepositoryImpl
import com.melvania.driver.gps.ExternalGPS
import com.melvania.driver.module.common.BaseFragment
import com.melvania.driver.module.common.ToolBarManipulator
import com.melvania.driver.module.drive.LegacyFragmentSupplier
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.module.drive.MapManipulator
import com.melvania.driver.module.drive.StateManipulator
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.kotlinx.navigate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Base for map overlay fragments. The host activity supplies the map, state and toolbar
 * manipulators, and the fragment tracks the current ride and driver state while resumed.
 */
abstract class MapLayerFragment : BaseFragment(), View.OnClickListener {

    /* Members region */

    private lateinit var fragmentSupplier: LegacyFragmentSupplier
    private var currentRide: Ride? = null

    /**
     * Cleared in onPause and refilled in onResume, so the subscriptions only live while the
     * fragment is resumed.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays OFFLINE until the first rich state arrives after onResume.
     */
    protected var currentState: State = State.OFFLINE
        private set

    protected val availableGPS = App.instance.appComponent.availableGps

    /* Getters region */

    protected val mapManipulator
        get() = fragmentSupplier.mapManipulator

    /**
     * These getters read fragmentSupplier, so they only work after onAttach has run.
     */
    protected val stateManipulator
        get() = fragmentSupplier.stateManipulator

    protected val toolBarManipulator
        get() = fragmentSupplier.toolBarManipulator

    lateinit var driverStateManager: DriverStateManager

    init {
        RideRepositoryImpl(
                App.instance.appComponent.retrofit.create(RideApi::class.java),
                App.instance.appComponent.ioScheduler,
                CacheManager
        )
    }

    /* Lifecycle region */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement LegacyFragmentSupplier, or this cast throws
        // ClassCastException.
        fragmentSupplier = context as LegacyFragmentSupplier
        driverStateManager = App.instance.appComponent.driverStateManager
    }

    override fun onPause() {
        super.onPause()
        // Clears rather than disposes, so onResume can add new subscriptions to the same
        // container.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Whenever the driver is not in a ride, navigation is stopped on every available external
        // GPS.
        driverStateManager.currentState
                .filter { !it.isInRide() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { availableGPS.forEach(ExternalGPS::stopNavigation) }
                .addTo(disposables)

        // Consecutive equal rich states are skipped, so ride and state only change on a real
        // change.
        driverStateManager.currentFullRichState
                .distinctUntilChanged()
                .subscribe { richState ->
                    currentRide = richState.currentRide
                    currentState = richState.state
                }
                .addTo(disposables)
    }


    override fun onClick(v: View) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /* Custom functions region */

    /**
     * Fonction qui permet de vérifier certaines conditions avant l'initialisation de la fragment.
     *
     * @return true si les conditions sont respectées, false si la carte a été relancée.
     */
    private fun checkCurrentRide(): Boolean {
        // On vérifie que si la couche est un fragment liée à une course, que cette course est bien présente.
        // Auquel cas, on stoppe l'initialisation de la fragment en cours et on relance l'écran de la carte.
        if (usesCurrentRide() && currentRide == null && currentState != State.OFFLINE) {
            // Only reached for layers that use the current ride, when no ride is known and the
            // driver is not offline.
            activity.navigate(MapActivity::class.java, null, true)
            return false
        }
        return  true
    }

    override fun checkBeforeInit(): Boolean {
        return checkCurrentRide()
    }

    /**
     * Méthode permettant de déterminer si une fragment utilise la course courante ou non.
     *
     * @return true si la fragment utilise la course courante, false par défaut.
     */
    protected open fun usesCurrentRide() = false
}
