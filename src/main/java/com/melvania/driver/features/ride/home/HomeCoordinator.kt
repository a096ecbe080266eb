/*
 * Runs navigation for the home screen: start places the home view holder in the given container,
 * and the attach methods build child coordinators for an offer, an ongoing ride or a ride summary,
 * start them and register them as children. Each child gets the home view's overlay container as
 * its parent view. The ride and summary children also receive signals from the home interactor
 * that fire when they end. The detach methods remove a child by its class, and release removes the
 * home view and clears the interactor.
 */
package com.melvania.driver.features.ride.home

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.melvania.driver.R
import com.melvania.driver.common.Coordinator
import com.melvania.driver.core.model.Ride
import com.melvania.driver.features.offer.OfferComponent
import com.melvania.driver.features.offer.OfferCoordinator
import com.melvania.driver.features.offer.OfferModule
import com.melvania.driver.features.ride.ride.RideComponent
import com.melvania.driver.features.ride.ride.RideCoordinator
import com.melvania.driver.features.ride.ride.RideModule
import com.melvania.driver.features.ride.summary.SummaryComponent
import com.melvania.driver.features.ride.summary.SummaryCoordinator
import com.melvania.driver.features.ride.summary.SummaryModule
import com.melvania.driver.gps.ExternalGPS
import com.melvania.driver.gps.GeoIntent
import com.melvania.driver.module.drive.MapActivity

class HomeCoordinator(
    homeComponent: HomeComponent,
    private val rideComponentBuilder: RideComponent.Builder,
    private val rideSummaryBuilder: SummaryComponent.Builder,
    private val offerBuilder: OfferComponent.Builder,
    private val container: ViewGroup,
    private val hostActivity: AppCompatActivity,
    private val externalNavigationApps: Set<ExternalGPS>
) : Coordinator<HomeComponent>(homeComponent) {

    /**
     * Resolved on first use, so the view holder's container is only read once a child is attached;
     * every child shares this same overlay.
     */
    private val mapOverlay: ViewGroup by lazy { homeComponent.homeViewHolder().container }

    override fun onRelease() {
        component.homeViewHolder().removeFromRootView()
        component.interactor().clear()
    }

    override fun start() {
        component.homeViewHolder().addOnRootView(container)
    }

    /**
     * Exposes release to code that holds this coordinator.
     */
    fun releaseMyself() {
        release()
    }

    fun attachOffer(fromInRide: Boolean, nextRide: Ride) {
        offerBuilder
            .setModule(OfferModule(mapOverlay, fromInRide, nextRide))
            .build()
            .coordinator
            .apply {
                start()
                this@HomeCoordinator.attachCoordinator(this)
            }
    }

    fun attachRide() {
        val preferences = hostActivity.getSharedPreferences("settings_pref_name", Context.MODE_PRIVATE)
        // Falls back to GeoIntent's id when the driver has never stored a choice.
        val defaultGpsId = preferences.getInt("pref_default_gps", GeoIntent.SETTINGS_ID)
        // Picks the installed app whose settingsId equals the stored id; if no app in the set
        // matches, a new GeoIntent for the host activity is used instead.
        val defaultGpsApplication = externalNavigationApps.firstOrNull { it.settingsId == defaultGpsId } ?: GeoIntent(hostActivity)
        rideComponentBuilder
            .setModule(RideModule(mapOverlay, hostActivity, defaultGpsApplication, component.interactor().rideEnded))
            .build()
            .coordinator
            .apply {
                start()
                this@HomeCoordinator.attachCoordinator(this)
            }
    }

    fun attachRideSummary(rideId: String) {
        rideSummaryBuilder
            .setModule(SummaryModule(mapOverlay, rideId, component.interactor().rideSummaryEnded))
            .build()
            .coordinator
            .apply {
                start()
                this@HomeCoordinator.attachCoordinator(this)
            }
    }

    fun detachOffer() {
        detachCoordinator(OfferCoordinator::class)
    }

    fun detachRide() {
        detachCoordinator(RideCoordinator::class)
    }

    fun detachRideSummary() {
        detachCoordinator(SummaryCoordinator::class)
    }

    /**
     * Opens MapActivity with NEW_TASK and CLEAR_TOP, plays a slide transition, then finishes the
     * host activity, so the user leaves this home screen completely.
     */
    fun launchLegacyHome() {
        Intent(hostActivity, MapActivity::class.java)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) }
            .run { hostActivity.startActivity(this) }
        hostActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        hostActivity.finish()
    }
}
