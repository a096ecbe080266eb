/*
 * Shows a list of RideDrawerItem in a RecyclerView and picks a holder by the item type's ordinal.
 * Every row is bound with one shared subject, and holders push their click actions into it.
 * Callers read those actions from viewActions.
 */
package com.melvania.driver.features.ride.ride.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvelix.nucleus.ExternalAction
import com.melvania.driver.features.ride.ride.presentation.RideDrawerItem.Type
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class RideDrawerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A PublishSubject replays nothing, so actions sent before anyone subscribes are lost. It is
     * exposed only as an Observable.
     */
    private val _viewActions: PublishSubject<ExternalAction> = PublishSubject.create()
    val viewActions: Observable<ExternalAction> = _viewActions

    private var contentsList: List<RideDrawerItem> = emptyList()

    override fun getItemCount(): Int = contentsList.size

    override fun getItemViewType(position: Int): Int = contentsList[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RideDrawerItemViewHolder).bind(contentsList[position], _viewActions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These branches match the ordinals from getItemViewType. Any view type not listed here
        // throws IllegalArgumentException.
        return when (viewType) {
            Type.TITLE.ordinal -> TitleItemViewHolder(parent)
            Type.SUBTITLE.ordinal -> SubtitleItemViewHolder(parent)
            Type.SEPARATOR.ordinal -> SeparatorItemViewHolder(parent)
            Type.CLICK_TO_ACTION.ordinal -> ClickToActionItemViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong type of view")
        }
    }

    fun setNewRideContents(newRideContents: List<RideDrawerItem>) {
        contentsList = newRideContents
        // Replaces the whole list and rebinds every row, with no per-item diffing.
        notifyDataSetChanged()
    }
}
