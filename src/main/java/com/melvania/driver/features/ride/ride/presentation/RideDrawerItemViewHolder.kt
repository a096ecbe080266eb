package com.melvania.driver.features.ride.ride.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import e.d.a.c
import io.reactivex.Observer

abstract class RideDrawerItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Called on each bind of a recycled holder; the item's concrete type must match this holder.
     */
    abstract fun bind(item: RideDrawerItem, viewActions: Observer<c>)
}
