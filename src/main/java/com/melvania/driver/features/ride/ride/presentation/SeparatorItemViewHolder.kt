/*
 * Inflates the separator row layout under the parent without attaching it.
 */
package com.melvania.driver.features.ride.ride.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvania.driver.R
import com.torvelix.nucleus.ExternalAction
import io.reactivex.Observer

class SeparatorItemViewHolder(parent: ViewGroup) : RideDrawerItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_ride_separator, parent, false)) {

    /**
     * There is nothing to bind, because the layout alone draws the separator and it sets no click
     * handling.
     */
    override fun bind(item: RideDrawerItem, viewActions: Observer<ExternalAction>) {}
}
