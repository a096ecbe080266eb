/*
 * Shows a title row and turns taps on its container into actions for the ride screen.
 */
package com.melvania.driver.features.ride.ride.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvania.driver.R
import app.ui.binding.bindView
import com.torvelix.nucleus.ExternalAction
import com.torvelix.translations.localize
import io.reactivex.Observer

class TitleItemViewHolder(parent: ViewGroup) :
    RideDrawerItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_ride_title, parent, false)) {

    private val title: TextView by bindView(R.id.recyclerItemRideDrawerTitle)
    private val container: ConstraintLayout by bindView(R.id.recyclerItemRideDrawerTitleContainer)

    /**
     * The item must be a TitleItem, or the cast throws ClassCastException. The text is localized
     * with the row's context. Each bind replaces the previous click listener, so a reused holder
     * emits only the current item's action.
     */
    override fun bind(item: RideDrawerItem, viewActions: Observer<ExternalAction>) {
        title.text = itemView.context.localize((item as TitleItem).content)
        container.setOnClickListener { viewActions.onNext((item as TitleItem).action) }
    }
}
