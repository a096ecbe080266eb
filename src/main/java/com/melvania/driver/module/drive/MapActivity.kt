/*
 * Hosts the driver's main map screen and switches its views, toolbar, menu and navigation as the
 * driver's state stream changes. Setup runs in stages: injection, then view lookup and
 * destination-mode subscriptions in init(), then map-dependent objects and state subscriptions
 * once the map fragment reports it is ready. From then on, each distinct RichState updates
 * notifications and zoom, and each state change swaps fragments, the payment component, and the
 * visible map container, or opens RideActivity. The position subscription lives between onResume
 * and onPause, and all other subscriptions share one CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.melvania.driver.module.drive

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import butterknife.ButterKnife
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.manager.CacheManager
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.Migration
import com.melvania.driver.core.model.MigrationPhase
import com.melvania.driver.core.model.MigrationStatus
import com.melvania.driver.core.model.RichState
import com.melvania.driver.core.model.State
import com.melvania.driver.core.model.isIdle
import com.melvania.driver.core.model.isInRide
import com.melvania.driver.core.model.isOfferState
import com.melvania.driver.core.model.distinctUntilStateChange
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.availability.AvailabilityResponse
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.availability.driversposition.DriverPositionApi
import com.melvania.driver.features.availability.driversposition.DriverPositionRepositoryImpl
import com.melvania.driver.features.availability.poi.PointOfInterestApi
import com.melvania.driver.features.availability.poi.PointOfInterestRepositoryImpl
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingActivity
import com.melvania.driver.features.migration.phases.MigrationPhasesActivity
import com.melvania.driver.features.offer.ScreenAutomaticallyDismissedEvent
import com.melvania.driver.features.payment.PaymentComponent
import com.melvania.driver.features.payment.PaymentModule
import com.melvania.driver.features.ride.RideActivity
import com.melvania.driver.module.common.BaseActivity
import com.melvania.driver.module.common.ToolBarManipulator
import com.melvania.driver.module.drive.map.SurgeAdapter
import com.melvania.driver.module.drive.map.SurgeTileProvider
import com.melvania.driver.module.drive.map.provider.IMapFragment
import com.melvania.driver.module.login.DriverLoggedCoordinator
import com.melvania.driver.module.surge.DaggerLegacyHomeComponent
import com.melvania.driver.module.surge.SurgeInteractor
import com.melvania.driver.utility.DriverLoggedComponent
import com.melvania.driver.utility.Toaster
import com.melvania.driver.utility.dialog.CustomDialog
import com.melvania.driver.utility.dialog.DialogUtils
import com.melvania.driver.utility.kotlinx.navigate
import com.melvania.driver.utility.rx.pairWithPrevious
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.logging.info
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named

/**
 * Registers itself with the map fragment as IMapFragment.IInitListener so the fragment calls
 * onMapInitialized when the map is ready, and acts as its own ToolBarManipulator.
 */
class MapActivity : BaseActivity(), IMapFragment.IInitListener, LegacyFragmentSupplier, ToolBarManipulator {
    override val toolBarManipulator: ToolBarManipulator = this

    override val fragmentNavigator = MapFragmentNavigator(this)

    /**
     * Dialogs are kept in fields so onPause and the destination flow can hide them later.
     */
    private var setDestinationModeConfirmDialog: CustomDialog? = null
    private var destinationQuotaReachedDialog: CustomDialog? = null
    private var destinationPeakTimeDialog: CustomDialog? = null

    /**
     * Set in onResume and disposed in onPause, so positions are received only while the activity
     * is resumed.
     */
    private var positionDisposable: Disposable? = null
    override var mapManipulator: MapManipulator? = null
    override var stateManipulator: StateManipulator? = null

    /**
     * These three are assigned in init(); reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapFragment: IMapFragment
    private lateinit var legacyMapContainer: ViewGroup
    private lateinit var mapContainer: ViewGroup

    override fun getLayoutResourceId() = R.layout.activity_home
    /**
     * Created in onMapInitialized and destroyed in onDestroy.
     */
    private var surgeAdapter: SurgeAdapter? = null

    /**
     * Non-null only between entering and leaving the PAYMENT state; buildPaymentComponent throws
     * if it is already set and releasePaymentComponent throws if it is null, so entering and
     * leaving payment must alternate.
     */
    private var paymentComponent: PaymentComponent? = null

    @Inject lateinit var paymentComponentBuilder: PaymentComponent.Builder

    @Inject lateinit var surgeInteractor: SurgeInteractor

    @Inject lateinit var surgeTileProvider: SurgeTileProvider

    @field:[Inject Named(AndroidSchedulers.MAIN)]
    lateinit var androidScheduler: Scheduler

    @field:[Inject Named(DriverIoC.IO_SCHEDULER)]
    lateinit var ioScheduler: Scheduler

    @Inject lateinit var idleRepository: IdleStateRepository

    @Inject
    lateinit var devicePreferencesManager: DevicePreferencesManager

    @Inject lateinit var trackingManager: TrackingManager

    /**
     * The init listener is registered again on every onResume, so onMapInitialized can run more
     * than once; this flag makes its setup run only the first time and makes positionUpdated
     * ignore fixes until then.
     */
    private val isMapInitialized = AtomicBoolean(false)

    /**
     * Cleared, not disposed, in onDestroy, so the container itself stays usable.
     */
    private val disposables = CompositeDisposable()

    /**
     * Builds the legacy home component from the logged-in coordinator's component; checkNotNull
     * throws IllegalStateException when no DriverLoggedCoordinator child exists, and the cast
     * throws ClassCastException if its component is another type.
     */
    override fun afterDependencyInjection() {
        super.afterDependencyInjection()
        val driverLoggedCoodinator = App.instance.appComponent
            .appCoordinator
            .findChildCoordinator(DriverLoggedCoordinator::class)
        DaggerLegacyHomeComponent.builder()
            .legacyHomeParentDependencies(checkNotNull(driverLoggedCoodinator).component as DriverLoggedComponent)
            .build()
            .inject(this)
    }

    /**
     * Views and the map fragment are looked up before the subscriptions below, because their
     * callbacks navigate fragments and show dialogs.
     */
    override fun init() {
        showToolBarWithBrand()
        stateManipulator = StateManipulator()

        ButterKnife.bind(this)

        mapContainer = findViewById(R.id.map_container)
        legacyMapContainer = findViewById(R.id.legacy_map_container)
        mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment_container) as IMapFragment

        initAboveAllContainer()

        destinationModeManager
            .setDestinationState
            .observeOn(androidScheduler)
            .subscribe {
                // Searching opens address search, Confirmation asks the driver to confirm
                // replacing the destination, and any other value is ignored.
                when (it) {
                    SetDestinationState.Searching -> showSearchAddressFragmentForDestinationMode()
                    SetDestinationState.Confirmation -> showSetDestinationModeConfirmDialog()
                    else -> {}
                }
            }
            .addTo(disposables)

        // invalidate the option menu when destination mode gets enabled / disabled
        destinationModeManager
            .enabled
            .observeOn(androidScheduler)
            .distinctUntilChanged()
            .subscribe { supportInvalidateOptionsMenu() }
            .addTo(disposables)
    }

    /**
     * Only inflates the menu; whether the destination item is visible is decided in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        surgeAdapter?.destroy()
        disposables.clear()
        mapManipulator?.clean()
    }

    /**
     * Runs its setup once: it builds the surge adapter and MapManipulator with repositories that
     * run on the IO scheduler, then starts the driver-state subscriptions.
     */
    override fun onMapInitialized() {
        if (isMapInitialized.get()) {
            return
        }
        surgeAdapter = SurgeAdapter(surgeInteractor, mapFragment.mapWrapper, surgeTileProvider, androidScheduler)
        mapManipulator = MapManipulator(
            mapFragment, positionInteractor, PointOfInterestRepositoryImpl(
                App.instance.appComponent.retrofit.create(PointOfInterestApi::class.java),
                Schedulers.io()
            ),
            DriverPositionRepositoryImpl(App.instance.appComponent.retrofit.create(DriverPositionApi::class.java), Schedulers.io())
        )
        positionInteractor.lastPosition?.let {
            positionUpdated(it)
        }
        // State subscriptions start only here, after mapManipulator exists, because
        // handleViewActions and onPause read it.
        initializeDriverStateSubscriptions()
        // Set last, so positions that arrive during setup are still ignored.
        isMapInitialized.set(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_destination_mode) {
            info { "Driver wants to enable Destination Mode" }
            // Loading starts before the destination check, and stopLoading is called on any
            // Success or Failure result.
            driverStateManager.waitForStatesAndLoad(State.AVAILABLE)
            destinationModeManager
                .isDestinationAllowed()
                .observeOn(androidScheduler)
                .subscribe { result ->
                    driverStateManager.stopLoading()
                    when (result) {
                        is Result.Success -> {
                            info { "Show Destination Mode address selection screen" }
                            destinationModeManager.searchDestinationClicked()
                        }
                        is Result.Failure -> {
                            // handle destination mode errors
                            info(mapOf("reason" to result.error.toString())) { "Can't enable Destination Mode" }
                            handleDestinationModeErrors(result.error)
                        }
                    }
                }
                .addTo(disposables)
            // Returning true marks the destination item as handled; every other item goes to the
            // base class.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Unregisters the init listener and stops positions before pausing; the current destination is
     * cached only for a RIDE state whose current ride is variable and only when the manipulator
     * has a destination.
     */
    override fun onPause() {
        mapFragment.removeInitListener(this)
        positionDisposable?.run { if (!isDisposed) dispose() }
        // Save last generated destination
        val currentDestination = mapManipulator?.getCurrentDestination()
        val lastRichState = stateManipulator?.lastRichState
        val isInRide = lastRichState != null && State.RIDE == lastRichState.state && lastRichState.currentRide != null && lastRichState.currentRide!!.isVariable
        if (isInRide && currentDestination != null) {
            CacheManager.madDestination = currentDestination
        }
        // Open destination dialogs are hidden so none stays on screen while the activity is
        // paused.
        hideSetDestinationModeConfirmDialog()
        destinationPeakTimeDialog?.hide()
        destinationQuotaReachedDialog?.hide()
        super.onPause()
    }

    /**
     * Takes a single value of the enabled flag and sets the destination item's visibility from it.
     * Because of observeOn, this can happen after the method has returned. A null value fails at
     * it!!. Each call adds another disposable to the shared container.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        disposables.add(
            destinationModeManager
                .enabled
                .observeOn(androidScheduler)
                .firstElement()
                .subscribe {
                    val item = menu.findItem(R.id.menu_destination_mode)
                    item.isVisible = it!!
                }
        )

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Registers the init listener and starts the position stream on every resume, pairing with the
     * cleanup in onPause.
     */
    override fun onResume() {
        super.onResume()
        checkAsSelectedCar()
        mapFragment.addInitListener(this)
        positionDisposable = positionInteractor.positions.subscribe(this::positionUpdated)
    }

    /**
     * Positions are dropped until the map setup has finished; after that, each fix moves the map
     * and is stored on the manipulator.
     */
    private fun positionUpdated(coordinates: GpsCoordinates) {
        if (isMapInitialized.get()) {
            mapFragment.mapNavigator.updatePosition(coordinates)
            mapManipulator?.currentPosition = coordinates
        }
    }

    /**
     * Forces a quick state update, shows the idle layer with the launching intent's extras, and
     * removes stop pins left on the map.
     */
    private fun applyIdleState() {
        driverStateManager.forceQuickUpdate()
        fragmentNavigator.showFragment(MapLayerFragmentEnum.IDLE, intent.extras, true)
        info { "Show idle view" }
        mapFragment.mapWrapper.removeStopsPins()
    }

    private fun applyPaymentState() {
        buildPaymentComponent().coordinator().showRoot()
        info { "Show payment view" }
    }

    /**
     * Throws if a payment component already exists, so a second PAYMENT entry without leaving
     * first fails. The new component's back-press listener is installed until
     * releasePaymentComponent removes it.
     */
    private fun buildPaymentComponent(): PaymentComponent {
        if (paymentComponent != null) {
            throw IllegalStateException("Payment component already created")
        }
        paymentComponent = paymentComponentBuilder
            .setModule(PaymentModule(mapContainer, this))
            .build()
            .also {
                setBackPressedListener(it.backPressedListener())
            }
        return paymentComponent!!
    }

    /**
     * AVAILABLE and UNAVAILABLE show the idle layer, and PAYMENT shows the payment flow. Every
     * other state only logs here.
     */
    private fun applyNewStates(richState: RichState) {
        info { "handle fragments navigations for the new state ${richState.state}" }
        when (richState.state) {
            State.AVAILABLE, State.UNAVAILABLE -> {
                applyIdleState()
            }
            State.PAYMENT -> {
                applyPaymentState()
            }
            else -> {
                info { "No navigation for offline or idle state" }
            }
        }
    }

    /**
     * Runs before the new state is applied, so leaving PAYMENT releases the component before
     * anything is built again. For example, PAYMENT to AVAILABLE removes the payment view and
     * releases the component first. Entering PAYMENT clears the fragment stack. Going from an
     * offer state to AVAILABLE records an automatic-dismissal tracking event.
     */
    private fun clearPreviousStateView(previous: State, current: State) {
        if (current == State.PAYMENT) {
            fragmentNavigator.clearFragmentStack()
        }
        if (previous.isOfferState() && current == State.AVAILABLE) {
            trackingManager.event(ScreenAutomaticallyDismissedEvent)
        }
        if (previous == State.PAYMENT) {
            paymentComponent?.coordinator()?.removeFromRootView()
            releasePaymentComponent()
        }
    }

    /**
     * Throws a plain Exception when no component exists, then drops the back-press listener and
     * the reference.
     */
    private fun releasePaymentComponent() {
        if (paymentComponent == null) {
            throw Exception("Payment component must be created before releasing it")
        }
        setBackPressedListener(null)
        paymentComponent = null
    }

    /**
     * The toolbar is visible only in idle states. Going from PAYMENT back to an idle state
     * restores the branded toolbar and drawer indicator, and entering PAYMENT hides the indicator.
     */
    private fun handleToolbarAppearance(previous: State, current: State) {
        toolBarVisibility(current.isIdle())
        if (previous == State.PAYMENT && current.isIdle()) {
            showToolBarWithBrand()
            menuAdapter?.drawerIndicatorVisibility(true)
        } else if (current == State.PAYMENT) {
            menuAdapter?.drawerIndicatorVisibility(false)
        }
    }

    /**
     * Handles notifications, applies any zoom the manipulator marked as pending, and stores the
     * state that onPause later reads to decide whether to cache the destination.
     */
    private fun handleViewActions(richState: RichState) {
        handleNotifications(richState)
        if (mapManipulator?.hasPendingZoom == true) {
            mapManipulator?.zoomAccordingToState(richState)
        }
        stateManipulator?.lastRichState = richState
    }

    /**
     * The menu is unlocked in idle states and locked in every other state.
     */
    private fun handleMenuVisibility(state: State) {
        if (state.isIdle()) {
            unlockMenu()
        } else {
            lockMenu()
        }
    }

    /**
     * A previous ride is passed to the dialog manager, and notifications are passed only when the
     * list is non-empty.
     */
    private fun handleNotifications(richState: RichState) {
        richState.previousRide?.let {
            dialogManager.handlePreviousRide(it, this)
        }
        richState.notifications?.let {
            if (it.isNotEmpty()) {
                dialogManager.handleNotifications(it, this)
            }
        }
    }

    /**
     * Only idle states that carry a migration are considered, and an equal migration is not
     * handled twice in a row. A SOFT phase with a known driver id yields the soft flow or
     * DoNothing. Any other phase, or a SOFT phase with a null driver id, yields ApplyHardPhase.
     */
    private fun handleMigrationPhaseChanges() {
        driverStateManager
            .currentFullRichState
            .filter { it.migration != null && it.state.isIdle() }
            .map { it.migration!! }
            .distinctUntilChanged()
            .flatMap { migration ->
                val accountNumber = SessionManager.profile?.driverId
                when {
                    migration.phase == MigrationPhase.SOFT && accountNumber != null -> {
                        // The soft flow starts only for an INITIALIAZED migration while
                        // SessionManager still allows it to be displayed.
                        if (migration.status == MigrationStatus.INITIALIAZED && SessionManager.shouldDisplayMigrationFlow) {
                            onSoftPhaseSwitchDriverUnavailable(accountNumber, migration)
                        } else {
                            Observable.just(MigrationAction.DoNothing)
                        }
                    }
                    else -> Observable.just(MigrationAction.ApplyHardPhase)
                }
            }
            .observeOn(androidScheduler)
            .subscribe { action ->
                when {
                    // DoNothing ends the callback without navigating.
                    action == MigrationAction.DoNothing -> return@subscribe
                    action is MigrationAction.ApplySoftPhase -> {
                        // Opens onboarding with MIGRATION_KEY set to true, then clears the display
                        // flag so later soft-phase emissions yield DoNothing.
                        navigate(MigrationOnboardingActivity::class.java, Bundle().apply { putBoolean("MIGRATION_KEY", true) }, false)
                        SessionManager.shouldDisplayMigrationFlow = false
                    }
                    // Any non-SOFT phase, or a SOFT phase with no driver id, ends here.
                    action == MigrationAction.ApplyHardPhase -> navigate(MigrationPhasesActivity::class.java, null, true)
                }
            }
            .addTo(disposables)
    }

    /**
     * Sets the driver unavailable on the IO scheduler. An AvailabilityResponse.Error or a thrown
     * error becomes DoNothing, and any other response becomes ApplySoftPhase with the migration's
     * status, so onboarding opens only after the availability update did not fail.
     */
    private fun onSoftPhaseSwitchDriverUnavailable(accountNumber: String, ride: Migration): Observable<MigrationAction> =
        idleRepository
            .updateAvailability(accountNumber, false)
            .subscribeOn(ioScheduler)
            .map { if (it is AvailabilityResponse.Error) MigrationAction.DoNothing else MigrationAction.ApplySoftPhase(ride.status) }
            .onErrorReturn { MigrationAction.DoNothing }

    /**
     * Two streams read the same state source: the first sees every distinct RichState for view
     * actions, and the second sees only state changes for navigation.
     */
    private fun initializeDriverStateSubscriptions() {
        // listen if the current state of the application changes and update the ui if necessary
        driverStateManager
            .currentFullRichState
            .distinctUntilChanged()
            .observeOn(androidScheduler)
            .subscribe(this::handleViewActions)
            .addTo(disposables)

        // States emitted while the fragment manager's state is saved are dropped, because fragment
        // transactions after onSaveInstanceState throw IllegalStateException.
        driverStateManager
            .currentFullRichState
            // skip states while the fragment manager state is saved
            .filter { !supportFragmentManager.isStateSaved }
            .distinctUntilStateChange()
            .pairWithPrevious(RichState(State.OFFLINE))
            .observeOn(androidScheduler)
            .subscribe {
                val previousRichState = it.first
                val currentRichState = it.second
                clearPreviousStateView(previousRichState.state, currentRichState.state)
                // Offer and in-ride states open RideActivity. Any other state is applied unless
                // both the previous and the current state are idle, in which case the idle layer
                // is left as it is.
                if (!currentRichState.state.isOfferState() && !currentRichState.state.isInRide()) {
                    // apply the new state, except when staying idle
                    if (!currentRichState.state.isIdle() || !previousRichState.state.isIdle()) {
                        applyNewStates(currentRichState)
                    }
                } else {
                    navigate(RideActivity::class.java, null, true)
                }
                // Toolbar, menu and container updates run on every state change, including the
                // ones that open RideActivity.
                handleToolbarAppearance(previousRichState.state, currentRichState.state)
                handleMenuVisibility(currentRichState.state)
                switchContainerFromState(currentRichState.state)
            }
            .addTo(disposables)

        handleMigrationPhaseChanges()
    }

    /**
     * Adds a full-size container with the estimation_above_all_container id on top of the window
     * content; the cast throws ClassCastException if the decor view is not a FrameLayout.
     */
    private fun initAboveAllContainer() {
        window.decorView.apply {
            val container = FrameLayout(this@MapActivity).apply { id = R.id.estimation_above_all_container }
            (this as FrameLayout).addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun showSearchAddressFragmentForDestinationMode() {
        hideSetDestinationModeConfirmDialog()
        fragmentNavigator.showDestinationModeSearchAddress()
    }

    /**
     * QuotaReached shows a dialog with the current and maximum uses, PeakTime shows its own
     * dialog, and Unknown or DestinationRefused show an error toast. Any other error shows
     * nothing.
     */
    private fun handleDestinationModeErrors(error: DestinationModeError) {
        if (error is DestinationModeError.QuotaReached) {
            destinationQuotaReachedDialog = DialogUtils.buildDestinationQuotaReachedError(
                this,
                error.currentUses,
                error.maxUses
            )
            destinationQuotaReachedDialog?.show()
        } else if (error == DestinationModeError.PeakTime) {
            destinationPeakTimeDialog = DialogUtils.buildDestinationPeakTimeError(this)
            destinationPeakTimeDialog?.show()
        } else if (error == DestinationModeError.Unknown || error == DestinationModeError.DestinationRefused) {
            Toaster.error(this, R.string.destination_mode_invalid_destination)
        }
    }

    /**
     * The first matching branch wins: PAYMENT always shows the new container, an offer state shows
     * it if it is not already visible, and otherwise the legacy container is shown when it is
     * hidden.
     */
    private fun switchContainerFromState(currentState: State) {
        when {
            currentState == State.PAYMENT -> showMapContainer()
            currentState.isOfferState() && mapContainer.visibility != View.VISIBLE -> showMapContainer()
            legacyMapContainer.visibility != View.VISIBLE -> showLegacyMapContainer()
        }
    }

    /**
     * The new container is reset and shown at once while the legacy one animates out.
     */
    private fun showMapContainer() {
        info { "Show new map container" }
        hideMapActionWithAnimation()
        mapContainer.apply {
            translationY = 0f
            alpha = 1f
            visibility = View.VISIBLE
        }
    }

    /**
     * Fades the legacy container to 0 and moves it up by a fifth of its height over 300 ms. For
     * example, a height of 1000 px gives a translationY of -200. One listener makes it INVISIBLE
     * on cancel and the other does so on end.
     */
    private fun hideMapActionWithAnimation() {
        val fadeOut = ObjectAnimator.ofFloat(legacyMapContainer, "alpha", 0f)
        val slideDown = ObjectAnimator.ofFloat(legacyMapContainer, "translationY", -(legacyMapContainer.height.toFloat() / 5))
        AnimatorSet().apply {
            playTogether(fadeOut, slideDown)
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) {
                    legacyMapContainer.visibility = View.INVISIBLE
                }
                override fun onAnimationStart(animator: Animator) = Unit
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    legacyMapContainer.visibility = View.INVISIBLE
                }
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationStart(animator: Animator) = Unit
            })
        }.start()
    }

    /**
     * Undoes the alpha and translation left by hideMapActionWithAnimation before showing the
     * legacy container, then hides the new one.
     */
    private fun showLegacyMapContainer() {
        info { "Show old map container" }
        legacyMapContainer.apply {
            translationY = 0f
            alpha = 1f
            visibility = View.VISIBLE
        }
        mapContainer.visibility = View.INVISIBLE
    }

    /**
     * OK passes the confirmation to destinationModeManager, and any other action hides the dialog
     * and drops the reference.
     */
    private fun showSetDestinationModeConfirmDialog() {
        setDestinationModeConfirmDialog = DialogUtils.buildChangeDestinationWarningDialog(this) {
            when (it) {
                DialogUtils.DialogAction.OK -> {
                    destinationModeManager.setNewDestinationConfirmationConfirmed()
                }
                else -> hideSetDestinationModeConfirmDialog()
            }
        }
        setDestinationModeConfirmDialog!!.show()
    }

    /**
     * Does nothing when no dialog exists; clearing the field lets the next confirmation build a
     * fresh dialog.
     */
    private fun hideSetDestinationModeConfirmDialog() {
        setDestinationModeConfirmDialog?.hide()
        setDestinationModeConfirmDialog = null
    }
}
