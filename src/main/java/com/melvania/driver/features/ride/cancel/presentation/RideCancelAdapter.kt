/*
 * Shows a list of ride drawer items in a RecyclerView and forwards clicks from the items as
 * external actions. The whole list is replaced by setNewRideCancelContents. Every bound holder
 * pushes into one shared subject, which callers observe through cancelActions.
 */
package com.melvania.driver.features.ride.cancel.presentation

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvania.driver.features.ride.ride.presentation.ClickToActionItemViewHolder
import com.melvania.driver.features.ride.ride.presentation.RideDrawerItem
import com.melvania.driver.features.ride.ride.presentation.RideDrawerItemViewHolder

import com.torvelix.nucleus.ExternalAction

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RideCancelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val _cancelActions = PublishSubject.create<ExternalAction>()

    val cancelActions: Observable<ExternalAction> = _cancelActions

    private var contentsList = listOf<RideDrawerItem>()

    override fun getItemCount(): Int = contentsList.size

    override fun getItemViewType(position: Int) = contentsList[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RideDrawerItemViewHolder).bind(contentsList[position], _cancelActions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same click-to-action holder, so the ordinal returned by
        // getItemViewType does not change which holder is built.
        return ClickToActionItemViewHolder(parent)
    }

    fun setNewRideCancelContents(newRideCancelContents: List<RideDrawerItem>) {
        contentsList = newRideCancelContents
        notifyDataSetChanged()
    }
}
