/*
 * Gives every ride drawer row holder one bind contract, so an adapter can fill any row through a
 * single call.
 */
package com.melvania.driver.features.ride.ride.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvelix.nucleus.ExternalAction
import io.reactivex.Observer

abstract class RideDrawerItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: RideDrawerItem, viewActions: Observer<ExternalAction>)
}
