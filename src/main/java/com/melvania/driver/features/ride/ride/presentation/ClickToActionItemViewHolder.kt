/*
 * Inflates item_click_to_action and binds a ClickToActionItem into its ListButton. The title and
 * subtitle are localized with the view's context, and the item's Style is mapped to the button's
 * style. A click on the row pushes the item's action into the observer shared by the adapter.
 */
package com.melvania.driver.features.ride.ride.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torvelix.nucleus.ExternalAction
import app.ui.binding.bindView
import com.melvania.design_system.button.ListButton
import com.melvania.design_system.button.ListButtonItem
import com.melvania.driver.R
import com.torvelix.translations.localize
import io.reactivex.Observer

internal class ClickToActionItemViewHolder(parent: ViewGroup) : RideDrawerItemViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_click_to_action, parent, false)
) {
    private val button: ListButton by bindView(R.id.button)

    override fun bind(
        item: RideDrawerItem,
        viewActions: Observer<ExternalAction>
    ) {
        // The cast throws ClassCastException for any other item, so this holder must only be bound
        // to rows whose type is CLICK_TO_ACTION.
        val clickItem = (item as ClickToActionItem)

        val context = itemView.context
        button.setListButtonItem(clickItem.toListButtonItem(context))

        // Setting the listener on every bind replaces the one left by the item this recycled
        // holder showed before.
        itemView.setOnClickListener { viewActions.onNext(clickItem.action) }
    }

    private fun ClickToActionItem.toListButtonItem(context: Context): ListButtonItem {
        return ListButtonItem(
            localize(context, title),
            subtitle?.let { localize(context, it) },
            icon,
            when (this.style) {
                ClickToActionItem.Style.DEFAULT -> ListButtonItem.ButtonStyle.DEFAULT
                ClickToActionItem.Style.SCARY -> ListButtonItem.ButtonStyle.SCARY
            }
        )
    }
}
