/*
 * Inflates item_price and fills a PriceItem into it. The price is formatted with the context's
 * locale and the commission as a percentage, while the details arrow and click handling follow
 * hasDetails. Each view is set on every bind, whichever branch runs, so nothing carries over when
 * a holder is recycled.
 */
package com.melvania.driver.features.ride.ride.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.torvelix.nucleus.ExternalAction
import app.ui.binding.bindView
import com.melvania.driver.R
import com.melvania.driver.module.common.format
import com.melvania.driver.utility.AndroidLocaleProvider
import com.melvania.driver.utility.kotlinx.toVisibleIfTrue
import io.reactivex.Observer
import java.text.NumberFormat
import java.util.Locale

internal class PriceItemViewHolder(parent: ViewGroup) :
    RideDrawerItemViewHolder(
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_price, parent, false)
    ) {
    private val price: TextView by bindView(R.id.price)
    private val commission: TextView by bindView(R.id.commission)
    private val goToPriceDetails: ImageView by bindView(R.id.go_to_price_details)

    override fun bind(
        item: RideDrawerItem,
        viewActions: Observer<ExternalAction>
    ) {
        item as PriceItem

        // A null price leaves the text null, which clears it.
        price.text = item.price?.let { it.format(AndroidLocaleProvider(itemView.context)) }
        goToPriceDetails.visibility = item.hasDetails.toVisibleIfTrue()

        // With a null commission, its text is cleared and the view hidden.
        item.commission?.let { commissionRev ->
            val percentFormatter = NumberFormat.getPercentInstance(Locale.getDefault())
            // getPercentInstance scales by 100, so 0.15 shows as 15% in an English locale. It uses
            // the default locale, not the context's locale used for the price.
            commission.text = percentFormatter.format(commissionRev)
            commission.visibility = View.VISIBLE
        } ?: run {
            commission.text = null
            commission.visibility = View.GONE
        }

        if (item.hasDetails) {
            itemView.setOnClickListener {
                viewActions.onNext(item.action)
            }
        } else {
            // Clearing the listener stops a recycled holder from still sending the action of an
            // earlier item that had details.
            itemView.setOnClickListener(null)
        }
    }

}
