/*
 * Shows a route point row, with a heading for its kind above the address. The row sends no
 * actions.
 */
package com.melvania.driver.features.ride.ride.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.melvania.driver.R
import app.ui.binding.bindView
import com.torvelix.nucleus.ExternalAction
import com.torvelix.translations.localize
import io.reactivex.Observer

class WayPointItemViewHolder(parent: ViewGroup) :
    RideDrawerItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_ride_waypoint, parent, false)) {

    private val title: TextView by bindView(R.id.recyclerItemRideWayPointTitle)
    private val address: TextView by bindView(R.id.recyclerItemRideWayPointAddress)

    /**
     * The item must be a WayPointItem, or the cast throws ClassCastException. Both texts are
     * localized with the row's context. viewActions is not read here, so no click listener is set.
     */
    override fun bind(item: RideDrawerItem, viewActions: Observer<ExternalAction>) {
        val wayPoint = item as WayPointItem
        // The heading is localized first and then upper-cased, so a PICKUP point shows its
        // departure string in capitals.
        val titleText = itemView.context.localize(wayPoint.pointType.title).toUpperCase()
        title.text = titleText
        address.text = itemView.context.localize(wayPoint.address)
    }
}
