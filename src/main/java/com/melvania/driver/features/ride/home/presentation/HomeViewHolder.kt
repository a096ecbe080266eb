/*
 * Builds the driver home screen from a map backed by GoogleMapsManager and from pop-up dialogs
 * driven by the presenter's outputs. buildContentView creates the map manager, and it must run
 * before any map call because every MapManager.Actions method here forwards to the lateinit
 * mapActions it assigns. Each notification list and previous-ride pop-up becomes a FancyDialog.
 * Each dialog is kept in dialogs until it is dismissed, and detaching the view clears the map and
 * dismisses any dialog still open.
 */
package com.melvania.driver.features.ride.home.presentation

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvania.design_system.dialog.FancyDialog
import com.melvania.driver.R
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.features.ride.LifeCycle
import com.melvania.driver.features.ride.home.CustomMapStyle
import com.melvania.driver.features.ride.home.GoogleMapsManager
import com.melvania.driver.features.ride.home.MapManager
import com.melvania.driver.features.ride.home.MapMarker
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.utility.rx.bindToView
import com.melvania.driver.utility.setStatusBarHeightAsTopMargin
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import com.torvelix.translations.localize
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class HomeViewHolder(
    parent: ViewGroup,
    private val positionInteractor: PositionInteractor,
    private val lifeCycleEvents: Observable<LifeCycle>
) : SwiprViewHolder<ConstraintLayout, HomePresenter, HomeIn, HomeOut>(parent, R.layout.home_screen),
    MapManager.Actions,
    MapManager.Events {

    /**
     * Same object as mapManager, typed as its actions; reading it before buildContentView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapActions: MapManager.Actions

    /**
     * Taken from the map manager's events in buildContentView, so subscribers must wait until
     * then.
     */
    override lateinit var onMapClick: Observable<Unit>

    private var mapManager: MapManager? = null

    private val mapView: MapView by bindView(R.id.home_map_view)

    val container: ViewGroup by bindView(R.id.home_container)

    /**
     * Open dialogs, removed on dismiss, so onViewDetachedFromWindow can close the ones still
     * showing.
     */
    private val dialogs = mutableListOf<Dialog>()

    override fun buildContentView() {
        container.setStatusBarHeightAsTopMargin()
        mapManager = GoogleMapsManager(mapView, lifeCycleEvents, positionInteractor)
        mapActions = mapManager as MapManager.Actions
        onMapClick = (mapManager as MapManager.Events).onMapClick
        // This block runs whenever setupMap invokes it, and it applies the theme before the
        // driver-state listening request reaches the presenter.
        mapManager?.setupMap {
            mapActions.setTheme(CustomMapStyle.NEW_HOME)
            inputs.viewActions.onNext(StartListeningDriverState)
        }
    }

    private fun displayPopUpNotification(content: PopUpNotificationContent) {
        val dialog = FancyDialog(context).apply {
            setPrimaryButtonText(R.string.common_ok)
            setTitle(content.titleStringRes)
            // Every non-null description source is passed to setDescription, in the order
            // resource, plain text, then localized text.
            content.descriptionStringId?.let { description -> setDescription(description) }
            content.descriptionPlainString?.let { description -> setDescription(description) }
            content.descriptionLocalized?.let {
                    description -> setDescription(context.localize(description))
            }
            // A custom layout and an image both go through inflateStub; the image case inflates
            // view_popup_image and then sets popup_image from imageRes.
            content.customLayoutId?.let { customLayoutId -> inflateStub(customLayoutId) }
            content.imageRes?.let { image ->
                inflateStub(R.layout.view_popup_image)
                findViewById<ImageView>(R.id.popup_image).setImageResource(image)
            }
            setPrimaryAction { dismiss() }
        }
        this.dialogs.add(dialog)
        // The contains check leaves the list unchanged if the dialog is already gone, for example
        // after onViewDetachedFromWindow cleared it.
        dialog.setOnDismissListener {
            if (dialogs.contains(it)) {
                dialogs.remove(it)
            }
        }
        dialog.show()
    }

    override fun bindOutputs(disposables: CompositeDisposable) {
        // Each list item gets its own dialog, so a list of three opens three dialogs. An item with
        // an id is acknowledged right after it is shown, not when it is dismissed.
        outputs.notificationPopUp
                .bindToView(
                        onNext = { list ->
                            list.forEach { popUp ->
                                displayPopUpNotification(popUp)
                                popUp.id?.let { id -> acknowledgeNotification(id) }
                            }
                        }
                )
                .addTo(disposables)

        // Observed on the main thread because Android dialogs must be built and shown there; an
        // empty optional shows nothing.
        outputs.previousRidePopup
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { opt ->
                    if (opt.isPresent) {
                        displayPopUpNotification(opt.value)
                    }
                }.addTo(disposables)
    }

    private fun acknowledgeNotification(id: String) {
        inputs.acknowledgeNotification.onNext(id)
    }

    override fun drawMarker(marker: MapMarker, coordinates: Coordinates) {
        mapActions.drawMarker(marker, coordinates)
    }

    override fun drawMyLocationMarker(coordinate: GpsCoordinates) {
        mapActions.drawMyLocationMarker(coordinate)
    }

    override fun drawPolyline(path: List<LatLng>, animate: Boolean) {
        mapActions.drawPolyline(path, animate)
    }

    override fun clearMapElements() {
        mapActions.clearMapElements()
    }

    override fun setTheme(mapStyle: CustomMapStyle) {
        mapActions.setTheme(mapStyle)
    }

    override fun setMapPadding(left: Int?, top: Int?, bottom: Int?, right: Int?) {
        mapActions.setMapPadding(left, top, bottom, right)
    }

    override fun enableCustomMyLocationMarker(enabled: Boolean) {
        mapActions.enableCustomMyLocationMarker(enabled)
    }

    override fun zoomToPoints(points: List<Coordinates>) {
        mapActions.zoomToPoints(points)
    }

    /**
     * Clears the map, then dismisses every tracked dialog and empties the list so none outlives
     * the detached view.
     */
    override fun onViewDetachedFromWindow(v: View) {
        mapManager?.clear()
        dialogs.forEach { it.dismiss() }
        dialogs.clear()
    }
}
