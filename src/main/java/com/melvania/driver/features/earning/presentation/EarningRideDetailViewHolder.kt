/*
 * Shows one earning ride's details: departure time, addresses, price breakdown, commission and a
 * small static map of pickup and drop-off. buildContentView prepares the map view, then
 * bindOutputs subscribes to the presenter's ride and commission streams, and each emission refills
 * the views and redraws the map. The map's lifecycle follows the window: it resumes on attach and
 * is paused then destroyed on detach.
 */
package com.melvania.driver.features.earning.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvania.driver.R
import com.melvania.driver.features.earning.EarningViewHolderToolbarEventListener
import com.melvania.driver.features.earning.data.EarningRide
import com.melvania.driver.features.prices.PriceDetails
import com.melvania.driver.utility.DateFormatUtils
import com.melvania.driver.utility.LocaleProvider
import com.melvania.driver.utility.rx.bindToView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.localize
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class EarningRideDetailViewHolder(
  parent: ViewGroup,
  private val toolbarEventListener: EarningViewHolderToolbarEventListener,
  private val localeProvider: LocaleProvider
) : SwiprViewHolder<ConstraintLayout, EarningRideDetailPresenter, RideDetailIn, RideDetailOut>(parent, R.layout.earning_ride_details) {

  companion object

  private val toolbar: Toolbar by bindView(R.id.earning_ride_details_toolbar)
  /**
   * Assigned in buildContentView, which must run before updateRide or the attach hooks use it.
   */
  private lateinit var mapView: MapView

  override fun buildContentView() {
    mapView = findViewById(R.id.google_map) as MapView
    mapView.setClickable(false)
    mapView.getMapAsync({ googleMap: GoogleMap -> setupMap(googleMap)})
    // Null is passed, so no saved map state is restored; the remaining lifecycle calls are
    // forwarded from the attach and detach hooks.
    mapView.onCreate(null)
  }

  override fun bindOutputs(disposables: CompositeDisposable) {
    // Ride and commission arrive on separate streams, so either may update the shared price
    // container first.
    outputs.selectedRide.bindToView { updateRide(it) }.addTo(disposables)
    outputs.commission.bindToView { updateCommission(it) }.addTo(disposables)
  }

  private fun updateRide(ride: EarningRide) {

    view.findViewById<TextView>(R.id.departure_time).text = DateFormatUtils.formatInHoursMinutes(ride.date, context)
    view.findViewById<TextView>(R.id.departure_address).text = ride.pickup.label
    // A ride without a drop-off is shown as variable: the arrival address is hidden, the variable
    // label is shown, and only the pickup pin is drawn.
    val dropOffLatLng: LatLng? = if (ride.dropOff != null) {
      view.findViewById<TextView>(R.id.arrival_address).text = ride.dropOff.label
      view.findViewById<TextView>(R.id.arrival_address).visibility = View.VISIBLE
      view.findViewById<TextView>(R.id.variable_ride_label).visibility = View.GONE
      LatLng(ride.dropOff.coordinatesDto.latitude, ride.dropOff.coordinatesDto.longitude)
    } else {
      view.findViewById<TextView>(R.id.arrival_address).visibility = View.GONE
      view.findViewById<TextView>(R.id.variable_ride_label).visibility = View.VISIBLE
      null
    }
    updateMap(LatLng(ride.pickup.coordinatesDto.latitude, ride.pickup.coordinatesDto.longitude), dropOffLatLng)

    // Billing lines are explained against the starting price, then the final price is set, both
    // formatted with the injected locale provider.
    view.findViewById<PriceDetails>(R.id.price_infos_container).apply {
      setExplanation(ride.billingLines, ride.startingPrice, localeProvider)
      setFinalPrice(ride.finalPrice, localeProvider)
    }

    toolbar.title = DateFormatUtils.formatLongDate(ride.date, context)
    toolbar.setNavigationIcon(R.drawable.arrow_back)
    // Back navigation is delegated to the listener; the listener is set again on every ride
    // update.
    toolbar.setNavigationOnClickListener { toolbarEventListener.notifyBackPressed() }
  }

  private fun updateCommission(commission: LocalizedText) {
    // The commission text is localized here and placed in the same container that updateRide
    // fills.
    view.findViewById<PriceDetails>(R.id.price_infos_container).setCommission(context.localize(commission))
  }

  override fun onViewAttachedToWindow(v: View) {
    super.onViewAttachedToWindow(v)
    mapView?.onResume()
  }

  override fun onViewDetachedFromWindow(v: View) {
    super.onViewDetachedFromWindow(v)
    mapView?.onPause()
    // Detaching ends the map's lifecycle: it is paused first, then destroyed.
    mapView?.onDestroy()
  }

  private fun updateMap(pickup: LatLng, dropoff: LatLng?) {
    mapView.getMapAsync({
      val googleMap: GoogleMap = it
      // Markers from the previous ride are cleared, so each update replaces the pins instead of
      // adding to them.
      googleMap.clear()
      val latLngBoundsBuilder = LatLngBounds.Builder()
      val departureMarker = MarkerOptions()
      departureMarker.position(pickup)
      latLngBoundsBuilder.include(pickup)
      departureMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_departure))
      googleMap.addMarker(departureMarker )

      if (dropoff != null) {
        val arrivalMarker = MarkerOptions()
        arrivalMarker.position(dropoff)
        latLngBoundsBuilder.include(dropoff)
        arrivalMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_arrival))
        googleMap.addMarker(arrivalMarker)
      }

      // Zero padding fits the bounds to the view edge; with only a pickup, the bounds shrink to
      // that single point.
      googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), 0))
      // With a drop-off, the camera zooms out one level so both pins sit inside the view; without
      // one, it uses a fixed zoom of 13 centred on the pickup.
      dropoff?.let { googleMap.moveCamera(CameraUpdateFactory.zoomOut()) } ?: googleMap.moveCamera(CameraUpdateFactory.zoomTo(13f))
    })
  }

  /**
   * Turns off controls, gestures, buildings and indoor layers, so the map acts as a static
   * preview; it runs once when the map is ready.
   */
  private fun setupMap(googleMap: GoogleMap) {
    googleMap.uiSettings.setZoomControlsEnabled(false)
    googleMap.uiSettings.setCompassEnabled(false)
    googleMap.uiSettings.setMyLocationButtonEnabled(false)
    googleMap.uiSettings.setMapToolbarEnabled(false)
    googleMap.uiSettings.setRotateGesturesEnabled(false)
    googleMap.uiSettings.setTiltGesturesEnabled(false)
    googleMap.setBuildingsEnabled(false)
    googleMap.setIndoorEnabled(false)
  }
}
