/*
 * Binds the payment detail presenter's outputs to the views of a fixed fare-details layout. Each
 * output stream updates one part of the layout. The visibility of the discount explanation text
 * follows whether a discount is present. The final price and the bill lines both go to the same
 * PriceDetails container.
 */
package com.melvania.driver.features.payment.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvania.driver.R
import com.melvania.driver.features.prices.PriceDetails
import com.melvania.driver.utility.LocaleProvider
import com.melvania.driver.utility.rx.bindToView
import com.torvelix.swipr.SwiprViewHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class PaymentDetailViewHolder(parent: ViewGroup, private val localeProvider: LocaleProvider) :
    SwiprViewHolder<ConstraintLayout, PaymentDetailPresenter, DetailIn, DetailOut>(parent, R.layout.view_fare_details) {

    /**
     * Everything comes from the inflated layout, and the views are looked up when a value arrives.
     */
    override fun buildContentView() {
        // No view to build
    }

    override fun bindOutputs(disposables: CompositeDisposable) {
        // Each binding is added to the disposables, so all three subscriptions end when that set
        // is disposed.
        disposables += outputs.displayDiscountExplanation bindToView {
            view.findViewById<TextView>(R.id.cash_payment_details_explanation)
                .visibility = if (it) View.VISIBLE else View.GONE
        }
        disposables += outputs.total bindToView {
            view.findViewById<PriceDetails>(R.id.price_details_container)
                .setFinalPrice(it, localeProvider)
        }
        // The first item of the pair is the bill lines and the second is the start price they
        // explain.
        disposables += outputs.explanations bindToView {
            view.findViewById<PriceDetails>(R.id.price_details_container)
                .setExplanation(it.first, it.second, localeProvider)
        }
    }
}
