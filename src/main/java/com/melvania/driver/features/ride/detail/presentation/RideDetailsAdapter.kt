/*
 * Shows a list of ride drawer items in a RecyclerView and merges the actions of every row into one
 * stream. getItemViewType returns the item type's ordinal, and onCreateViewHolder maps that
 * ordinal back to a concrete view holder. onBindViewHolder hands each holder its item and the same
 * shared subject, so actions from any row appear on viewActions. setNewRideContents replaces the
 * whole list and redraws every row.
 */
package com.melvania.driver.features.ride.detail.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvania.driver.features.ride.ride.presentation.ClickToActionItemViewHolder
import com.melvania.driver.features.ride.ride.presentation.PriceItemViewHolder
import com.melvania.driver.features.ride.ride.presentation.RideDrawerItem
import com.melvania.driver.features.ride.ride.presentation.RideDrawerItemViewHolder
import com.melvania.driver.features.ride.ride.presentation.SeparatorItemViewHolder
import com.melvania.driver.features.ride.ride.presentation.WayPointItemViewHolder
import com.torvelix.nucleus.ExternalAction
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class RideDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every bound holder gets this subject. As a PublishSubject it does not replay, so subscribers
     * only see actions emitted after they subscribe.
     */
    private val _viewActions = PublishSubject.create<ExternalAction>()
    val viewActions: Observable<ExternalAction>
        get() = _viewActions

    private var contentsList = emptyList<RideDrawerItem>()


    override fun getItemCount() = contentsList.size

    /**
     * onCreateViewHolder needs a branch for every ordinal returned here, or it throws
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int) = contentsList[position].type.ordinal

    /**
     * Every holder is cast to RideDrawerItemViewHolder; a holder of any other type would throw
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder as RideDrawerItemViewHolder).bind(contentsList[position], _viewActions)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                RideDrawerItem.Type.SEPARATOR.ordinal -> SeparatorItemViewHolder(parent)
                RideDrawerItem.Type.CLICK_TO_ACTION.ordinal -> ClickToActionItemViewHolder(parent)
                RideDrawerItem.Type.WAY_POINT.ordinal -> WayPointItemViewHolder(parent)
                RideDrawerItem.Type.PRICE.ordinal -> PriceItemViewHolder(parent)
                else -> throw IllegalArgumentException("Wrong type of view")
            }


    /**
     * The list reference is swapped with no diffing, so notifyDataSetChanged rebinds every row
     * even when most items are unchanged.
     */
    fun setNewRideContents(newRideContents: List<RideDrawerItem>) {
        contentsList = newRideContents
        notifyDataSetChanged()
    }
}
