/*
 * Shows a subtitle row and turns taps on its container into actions for the ride screen.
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

class SubtitleItemViewHolder(parent: ViewGroup) :
    RideDrawerItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_ride_subtitle, parent, false)) {

    private val subtitle: TextView by bindView(R.id.recyclerItemRideDrawerSubtitle)
    private val container: ConstraintLayout by bindView(R.id.recyclerItemRideDrawerSubtitleContainer)

    /**
     * The item must be a SubtitleItem, or the cast throws ClassCastException. The text is
     * localized with the row's own context. Setting the listener replaces the one from any earlier
     * bind, so a recycled row only emits the action of the item it now shows.
     */
    override fun bind(item: RideDrawerItem, viewActions: Observer<ExternalAction>) {
        subtitle.text = itemView.context.localize((item as SubtitleItem).content)
        container.setOnClickListener { viewActions.onNext((item as SubtitleItem).action) }
    }
}
