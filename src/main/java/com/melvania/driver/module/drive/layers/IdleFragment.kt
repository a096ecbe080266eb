/*
 * Renders the idle map screen for a driver: an availability toggle, an options panel that switches
 * map layers, a profile and car summary, a destination-mode panel and a migration banner.
 * Dependencies are injected in onCreateView, and the presenter delegate is then built and bound in
 * onViewCreated. This order matters because the delegate is a lateinit field. Presenter outputs
 * flow back as a driver status, which updateIdleState turns into map style, zoom and button look,
 * and as migration models that add or remove the banner. Destination-mode streams are subscribed
 * in init and their views are updated on the main thread. Leaving the view destroys the presenter
 * before the injection component is released.
 */
package com.melvania.driver.module.drive.layers

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.model.Car
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.availability.IdleState
import com.melvania.driver.features.availability.IdleStatePresenter
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.availability.In
import com.melvania.driver.features.availability.MigrationUiModel
import com.melvania.driver.features.availability.Out
import com.melvania.driver.features.migration.banner.MigrationBannerViewHolder
import com.melvania.driver.features.profile.data.Profile
import com.melvania.driver.module.common.BaseActivity
import com.melvania.driver.module.common.WebViewActivity
import com.melvania.driver.module.drive.DestinationModeManager
import com.melvania.driver.module.drive.UnsetDestinationState
import com.melvania.driver.module.drive.map.provider.MapTouchHandler
import com.melvania.driver.module.drive.map.provider.MapWrapper
import com.melvania.driver.utility.AnimationUtils
import com.melvania.driver.utility.ConcatUtils
import com.melvania.driver.utility.PackageManagerWrapper
import com.melvania.driver.utility.dialog.CustomDialog
import com.melvania.driver.utility.dialog.DialogUtils
import com.melvania.driver.utility.image.RoundImageView
import com.melvania.driver.utility.kotlinx.navigate
import com.melvania.driver.utility.rx.bindToView
import com.melvania.driver.utility.tracking.BonusTapEvent
import com.melvania.driver.utility.tracking.DisplayDriverEvent
import com.melvania.driver.utility.tracking.DisplayMeetingPointsEvent
import com.melvania.driver.utility.tracking.DisplayTraficEvent
import com.melvania.driver.utility.tracking.SwitchAvailableEvent
import com.melvania.driver.utility.tracking.SwitchUnavailableEvent
import com.torvelix.swipr.SwiprBinding
import com.torvelix.swipr.SwiprView
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.localize
import com.jakewharton.rxbinding3.view.clicks
import app.ui.binding.bindView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

/**
 * The back-press and map-touch listener roles let an open options panel close on back or on any
 * map touch. Both listeners are registered only between onResume and onPause.
 */
class IdleFragment : MapActionsLayerFragment(), BaseActivity.BackPressedListener, MapTouchHandler.ITouchListener,
    SwiprView {

    // Ui
    private val toggleAvailabilityButton: Button by bindView(R.id.action_toggle_availability)
    private val optionsButton: ImageButton by bindView(R.id.action_display_options)
    private val gpsButton: ImageButton by bindView(R.id.action_display_gps)
    private val bonusButton: ImageButton by bindView(R.id.action_display_bonus)

    // Options panel
    private val optionsPanel: View by bindView(R.id.panel_options_available)
    private val driverPhoto: RoundImageView by bindView(R.id.unavailable_profile_driver_image)
    private val driverName: TextView by bindView(R.id.unavailable_profile_driver_name)
    private val driverRate: TextView by bindView(R.id.unavailable_profile_driver_rate)
    private val carPhoto: RoundImageView by bindView(R.id.unavailable_profile_car_image)
    private val carLabel: TextView by bindView(R.id.unavailable_profile_car_label)
    private val carPlate: TextView by bindView(R.id.unavailable_profile_car_plate)

    private val optionsDrivers: ImageButton by bindView(R.id.action_display_driver_positions)
    private val optionsStations: ImageButton by bindView(R.id.action_display_stations)
    private val optionsTraffic: ImageButton by bindView(R.id.action_display_traffic)
    private val profilePanel: LinearLayout by bindView(R.id.panel_unavailable_profile)
    private val carPlateUnderProfile: TextView by bindView(R.id.unavailable_profile_car_plate_under_profile)

    // Destination Mode
    private val dmtLayer: ViewGroup by bindView(R.id.dmt_destination_mode_panel)
    private val dmtAddress: TextView by bindView(R.id.dmt_address)
    private val dmtLoader: ProgressBar by bindView(R.id.dmt_progress_bar)
    private val dmtEraseAddress: ImageView by bindView(R.id.dmt_erase_address)

    // Sub toolbar
    private val unavailableSubToolbar: ViewGroup by bindView(R.id.unavailable_sub_toolbar)

    // Migration banner
    private val migrationBannerContainer: FrameLayout by bindView(R.id.open_migration_banner_container)
    /**
     * Assigned in buildContentView. The migration handler in bindOutputs dereferences it, so
     * migration outputs must not be rendered before the content view is built.
     */
    private lateinit var migrationMigrationBanner: MigrationBannerViewHolder


    // Injects
    lateinit var idleStateRepository: IdleStateRepository
    lateinit var ioScheduler: Scheduler
    lateinit var packageManagerWrapper: PackageManagerWrapper
    /**
     * Presenter binding: availability clicks go into its inputs, and its outputs carry the driver
     * status and migration models.
     */
    lateinit var swiprViewDelegate: SwiprBinding<IdleStatePresenter, In, Out>
    lateinit var destinationModeManager: DestinationModeManager

    // Destination mode subscriptions, cleared on pause
    private val disposables = CompositeDisposable()


    /**
     * Logical state of the options panel. Only toggleOptionsPanel flips it, and back handling and
     * map touches read it to decide whether to close the panel.
     */
    private var optionsPanelShown = false
    /**
     * Both animations are loaded in init. Each panel flip plays one of them depending on the new
     * state.
     */
    private var panelIn: Animation? = null
    private var panelOut: Animation? = null

    private var carChangeDialog: CustomDialog? = null
    /**
     * Holds the destination-cancel warning while it is displayed. Hiding resets it to null, so a
     * repeated hide is a no-op.
     */
    private var unsetDestinationModeConfirmDialog: CustomDialog? = null

    // Init
    override fun init() {
        super.init()

        val profile = SessionManager.profile
        val selectedCar = SessionManager.selectedCar
        // The options panel is bound whatever the session holds, so its animations are loaded first.
        initFragmentAnimations()
        // Nothing below runs unless both a profile and a selected car exist. Otherwise no
        // destination-mode subscription is made.
        if (profile != null && selectedCar != null) {
            fillView(profile, selectedCar)
            // GONE rather than INVISIBLE, so the button takes no layout space unless the config
            // flag is true.
            bonusButton.visibility =
                if (configManager.getBoolean("ENABLE_BONUS_MENU")) View.VISIBLE else View.GONE

            // Only the disabled case is handled here: false hides the panel, and showing it is
            // left to the settings stream below.
            destinationModeManager.enabled
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isEnabled -> if (!isEnabled) dmtLayer.visibility = View.GONE }
                .addTo(disposables)
            // Each settings emission first resets the loader and erase icon to their idle look,
            // then decides panel visibility. The address line is rewritten only when an address
            // exists, so a null address keeps the previous text.
            destinationModeManager.settings
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (isShowingDestinationPanel, address) ->
                    dmtLoader.visibility = View.GONE
                    dmtEraseAddress.visibility = View.VISIBLE
                    dmtLayer.visibility = if (isShowingDestinationPanel) {
                        if (address != null) {
                            // The address is passed as the "address" placeholder of the localized
                            // subtitle.
                            dmtAddress.text = localize(
                                requireContext(),
                                LocalizedText.StringText(
                                    R.string.subtools_cancel_destination_subtitle,
                                    mapOf("address" to address),
                                    null
                                )
                            )
                        }
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                .addTo(disposables)

            // withLatestFrom pairs each unset-state event with the most recent settings. Events
            // that arrive before settings has emitted anything are dropped.
            destinationModeManager.unsetDestinationState
                .withLatestFrom(destinationModeManager.settings)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (state, settings) ->
                    if (state is UnsetDestinationState.Loading) {
                        // Once the request is loading, the confirmation dialog is closed and the
                        // loader replaces the erase icon until a non-loading state arrives.
                        hideUnsetDestinationModeConfirmDialog()
                        dmtLoader.visibility = View.VISIBLE
                        dmtEraseAddress.visibility = View.GONE
                    } else if (state is UnsetDestinationState.Confirmation) {
                        // cancelUseLife only selects which body text the warning dialog shows.
                        showUnsetDestinationModeConfirmDialog(settings.cancelUseLife)
                    } else {
                        // Any state other than Loading or Confirmation restores the idle look and
                        // closes a pending dialog.
                        hideUnsetDestinationModeConfirmDialog()
                        dmtLoader.visibility = View.GONE
                        dmtEraseAddress.visibility = View.VISIBLE
                    }
                }
                .addTo(disposables)
        }
    }

    // onResume / onPause
    override fun onResume() {
        super.onResume()
        // Back presses reach handleBackPressed only while the fragment is resumed.
        activity.setBackPressedListener(this)
        mapManipulator?.addMapTouchListener(this)
    }

    override fun onPause() {
        // Teardown mirrors onResume before super.onPause. The dialogs are hidden so none stays on
        // screen for a paused fragment.
        activity.setBackPressedListener(null)
        mapManipulator?.removeMapTouchListener(this)
        // clear, unlike dispose, cancels the subscriptions but leaves the container usable for
        // later additions.
        disposables.clear()
        hideUnsetDestinationModeConfirmDialog()
        hideSwitchCarDialog()
        super.onPause()
    }

    // Fragment implementations
    override fun getLayoutResourceId(): Int = R.layout.fragment_idle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the layout views the delegate binds already exist.
        swiprViewDelegate.buildAndBind()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutView = super.onCreateView(inflater, container, savedInstanceState)
        // Injection happens after inflation and before returning. This way every lateinit
        // dependency is set by the time onViewCreated calls the delegate.
        App.instance.createIdleViewComponent(this).inject(this)
        return layoutView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is destroyed while its component is still held, and only then is the
        // component released.
        swiprViewDelegate.destroyPresenter()
        App.instance.releaseIdleViewComponent()
    }

    // SwiprView
    override fun buildContentView() {
        // Init migration banner
        migrationMigrationBanner = MigrationBannerViewHolder.Builder.build(
            migrationBannerContainer,
            swiprViewDelegate.getOutputs().migration
                .filter { it is MigrationUiModel.Show }
                .map { (it as MigrationUiModel.Show).migrationData },
            idleStateRepository,
            ioScheduler,
            driverStateManager,
            trackingManager,
            packageManagerWrapper
        )

        // The button never changes its own label. The presenter answers through the state output,
        // which updateIdleState renders.
        toggleAvailabilityButton.clicks().observeOn(AndroidSchedulers.mainThread())
            .subscribe(swiprViewDelegate.getInputs().availableClick)
    }
    /**
     * Each options entry records a tracking event, toggles its map layer, then flips the panel
     * state, which closes it from the open state.
     */
    override fun bindActions() {
        optionsButton.setOnClickListener { toggleOptionsPanel() }

        // A null map manipulator makes this a no-op, as with the other map calls here.
        gpsButton.setOnClickListener { mapManipulator?.centerOnPosition() }

        optionsDrivers.setOnClickListener { clickOnDisplayDrivers() }
        optionsStations.setOnClickListener { clickOnDisplayStations() }
        optionsTraffic.setOnClickListener { clickOnDisplayTraffic() }
        bonusButton.setOnClickListener { navigateToBonus() }

        dmtEraseAddress.setOnClickListener {
            // Starts the unset flow; its Loading, Confirmation and other states come back on
            // unsetDestinationState, which init handles.
            destinationModeManager.unsetDestination()
        }
    }

    /**
     * The disposables parameter shadows the field. These subscriptions go into the container the
     * delegate passes, not the one cleared in onPause.
     */
    override fun bindOutputs(disposables: CompositeDisposable) {
        swiprViewDelegate.getOutputs().state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateIdleState)
            .addTo(disposables)

        // Hide removes the banner and Show attaches it to its container; any other model is
        // ignored.
        swiprViewDelegate.getOutputs().migration.bindToView {
            if (it == MigrationUiModel.Hide) {
                migrationMigrationBanner.removeFromRootView()
            } else if (it is MigrationUiModel.Show) {
                migrationMigrationBanner.addOnRootView(migrationBannerContainer)
            }
        }.addTo(disposables)
    }


    // Options interactions
    private fun toggleOptionsPanel() {
        // Example: closed (false) flips to true, refreshes the icons and plays panelIn. The next
        // call flips back to false and plays panelOut without touching the icons.
        optionsPanelShown = !optionsPanelShown
        if (optionsPanelShown) {
            checkOptionPanelButtonsStates()
        }
        optionsPanel.startAnimation(if (optionsPanelShown) panelIn else panelOut)
    }

    /**
     * The map layer is toggled before the panel flips, so the icons shown on the next open reflect
     * the new layer state.
     */
    private fun clickOnDisplayDrivers() {
        trackingManager.event(DisplayDriverEvent)

        mapManipulator?.toggleDriversPositions()
        toggleOptionsPanel()
    }

    private fun clickOnDisplayStations() {
        trackingManager.event(DisplayMeetingPointsEvent)

        mapManipulator?.toggleStationsPositions()
        toggleOptionsPanel()
    }

    private fun clickOnDisplayTraffic() {
        trackingManager.event(DisplayTraficEvent)

        mapManipulator?.toggleTraffic()
        toggleOptionsPanel()
    }

    // State rendering
    private fun updateIdleState(status: IdleState.DriverStatus) {
        // Only Available and Unavailable change the screen, and each emission of either sends its
        // tracking event again. Any other status does nothing.
        when (status) {
            IdleState.DriverStatus.Available -> {
                trackingManager.event(SwitchAvailableEvent)
                updateAvailableContent()
            }

            IdleState.DriverStatus.Unavailable -> {
                trackingManager.event(SwitchUnavailableEvent)
                updateUnavailableContent()
            }

            else -> {}
        }
    }

    /**
     * The unavailable look uses a plain map, a green button that offers to go available, and a
     * visible sub toolbar.
     */
    private fun updateUnavailableContent() {
        updateMapStyle(MapWrapper.MapConfig.PLAIN)
        zoomAccordingToState()

        toggleAvailabilityButton.setText(R.string.proposal_available_button)
        toggleAvailabilityButton.setBackgroundResource(R.drawable.button_green_with_shadow)

        unavailableSubToolbar.visibility = View.VISIBLE
    }

    /**
     * The reverse of the unavailable look: default map style, hidden sub toolbar, and a red button
     * that offers to go unavailable.
     */
    private fun updateAvailableContent() {
        updateMapStyle(MapWrapper.MapConfig.DEFAULT)
        zoomAccordingToState()

        unavailableSubToolbar.visibility = View.GONE

        toggleAvailabilityButton.setText(R.string.available_unavailable_button)
        toggleAvailabilityButton.setBackgroundResource(R.drawable.button_red_with_shadow)
    }

    //Back button
    override fun handleBackPressed(): Boolean = optionsPanelShown.also {
        // Returns true, meaning back is consumed, only when the panel was open, and closes it.
        // False lets the activity handle back.
        if (it) {
            toggleOptionsPanel()
        }
    }

    // Utilities
    protected override fun shouldShowActionBar(): Boolean = true

    /**
     * Shows or dismisses the shared loading dialog on the presenter's request.
     */
    override fun toggleLoading(shouldShowLoading: Boolean) {
        if (shouldShowLoading) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Any touch on the map closes an open options panel; a closed panel stays closed.
     */
    override fun onTouchStart() {
        if (optionsPanelShown) {
            toggleOptionsPanel()
        }
    }

    override fun onTouchPostStop() {}

    private fun updateMapStyle(mapConfig: MapWrapper.MapConfig) {
        val activity = activity
        // Skips styling once the activity is gone or finishing.
        if (activity != null && !activity.isFinishing) {
            mapManipulator?.updateMapStyle(mapConfig)
        }
    }

    private fun zoomAccordingToState() {
        // Both manipulators must be non-null. The inner call takes an argument, so it resolves to
        // the map manipulator's method rather than this no-argument one.
        stateManipulator?.apply {
            mapManipulator?.apply {
                zoomAccordingToState(lastRichState)
            }
        }
    }

    private fun fillView(profile: Profile, car: Car) {
        driverName.text = ConcatUtils.buildDriverName(profile)

        // Two decimals: a rating of 4.5 becomes "4.50", and the span then covers all 4 characters.
        val rate = String.format("%.2f", profile.rating)
        val builder = SpannableStringBuilder()
        builder.append(rate)
        val spannable = SpannableString(builder.toString())
        spannable.setSpan(
            TextAppearanceSpan(activity, R.style.TextAppearance_Header3_Bold_EmperorTint),
            0,
            rate.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        driverRate.text = spannable

        // The placeholder is set before loading, so it shows until the thumbnail arrives or if it
        // fails.
        driverPhoto.setDefaultImageResource(com.melvania.driver.common.R.drawable.ic_head_176)
        driverPhoto.loadImage(profile.thumbnail)

        // Example: brand "Peugeot" and model "508" give "Peugeot 508".
        carLabel.text = "${car.brand} ${car.model}"
        carPlate.text = car.plate
        // The plate is shown in two places, next to the car and under the profile.
        carPlateUnderProfile.text = car.plate

        carPhoto.setDefaultImageResource(com.melvania.driver.common.R.drawable.ic_car_placeholder_grey_120)
        carPhoto.loadImage(car.thumbnail)
    }

    private fun navigateToBonus() {
        trackingManager.event(BonusTapEvent)

        val bundle = Bundle().apply {
            // Only the enum ordinal is passed. The receiver must map it back by position, so
            // reordering that enum changes which page opens.
            putInt(EXTRA_URL_TO_LOAD, WebViewActivity.CPUrlEnum.BONUS.ordinal)

        }
        activity.navigate(WebViewActivity::class.java, bundle, false)
    }

    override fun updateMap() {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            // Example: panel 300 px, GPS button 120 px plus 24 px bottom padding, toggle 150 px
            // gives updateMapPadding(300, 294).
            val panelHeight = profilePanel.height
            val gPSButtonHeight = gpsButton.height + gpsButton.paddingBottom
            val availableUnavailableButtonHeight = toggleAvailabilityButton.height
            // GPS button height + padding of the GPS button + availability button height
            mapManipulator?.updateMapPadding(panelHeight, gPSButtonHeight + availableUnavailableButtonHeight)
        }
    }

    companion object {
        /**
         * Bundle key that carries the page ordinal to WebViewActivity.
         */
        private const val EXTRA_URL_TO_LOAD = "url_to_load"
    }

    private fun checkOptionPanelButtonsStates() {
        // Every button shows the shared "on" drawable when its layer is shown, otherwise its own
        // disabled drawable. A null manipulator counts as hidden because of the == true check.
        optionsDrivers.setImageResource(
            if (mapManipulator?.isDriverPositionShown == true) {
                R.drawable.action_info_step1_next
            } else {
                R.drawable.action_info_step1_next_disable
            }
        )
        optionsStations.setImageResource(
            if (mapManipulator?.isStationShown == true) {
                R.drawable.action_info_step1_next
            } else {
                R.drawable.action_info_step1_next_disable_stations
            }
        )
        optionsTraffic.setImageResource(
            if (mapManipulator?.isTrafficShown == true) {
                R.drawable.action_info_step1_next
            } else {
                R.drawable.ic_traffic_disabled
            }
        )
    }


    private fun initFragmentAnimations() {
        // Both animations target optionsPanel, so they must load before any toggle plays one.
        panelIn = AnimationUtils.loadInAnimation(activity, optionsPanel, R.anim.panel_options_in)
        panelOut = AnimationUtils.loadOutAnimation(activity, optionsPanel, R.anim.panel_options_out)
    }

    private fun showUnsetDestinationModeConfirmDialog(cancelUseLife: Boolean) {
        // OK forwards confirmation to the manager, which then emits Loading and closes the dialog.
        // Any other action just hides it.
        unsetDestinationModeConfirmDialog = DialogUtils.buildDestinationCancelWarningDialog(activity) { action ->
            when (action) {
                DialogUtils.DialogAction.OK -> destinationModeManager.unsetDestinationConfirmation()
                else -> {
                    hideUnsetDestinationModeConfirmDialog()
                }
            }
        }
        // The dialog is shown before its body text is set. The text then depends only on
        // cancelUseLife.
        unsetDestinationModeConfirmDialog?.show()

        val contentText = activity.getString(
            if (cancelUseLife) {
                R.string.drive_dialog_cancel_remaining_life_variation
            } else {
                R.string.drive_dialog_cancel_remaining_life_unchanged
            }
        )
        unsetDestinationModeConfirmDialog?.setContent(contentText)
    }

    private fun hideUnsetDestinationModeConfirmDialog() {
        // Safe-call plus reset to null, so calling this with no dialog open does nothing.
        unsetDestinationModeConfirmDialog?.hide()
        unsetDestinationModeConfirmDialog = null
    }

    private fun hideSwitchCarDialog() {
        // Same pattern as the destination dialog: dismiss if present, then drop the reference.
        carChangeDialog?.dismiss()
        carChangeDialog = null
    }
}
