/*
 * Renders a cash-payment screen by binding the presenter's RootOut streams to views and dialogs.
 * It turns taps and dialog answers into actions pushed into inputs.viewActions. The outputs decide
 * whether the discount and details groups are shown, supply the formatted discount and client
 * prices, open or close the confirmation and loading dialogs, and switch the two cash buttons'
 * clickability. Both dialogs are built once per holder and dismissed when the view detaches from
 * its window.
 */
package com.melvania.driver.features.payment.presentation

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.melvania.driver.R
import com.melvania.driver.features.payment.domain.CancelRiderHasNoCash
import com.melvania.driver.features.payment.domain.ConfirmRiderHasNoCash
import com.melvania.driver.features.payment.domain.NavigateToDetail
import com.melvania.driver.features.payment.domain.RiderDoesNotHaveCash
import com.melvania.driver.features.payment.domain.RiderPayWithCash
import com.melvania.driver.module.common.format
import com.melvania.driver.utility.LocaleProvider
import com.melvania.driver.utility.dialog.CustomDialog
import com.melvania.driver.utility.dialog.DialogUtils
import com.melvania.driver.utility.dialog.DialogUtils.DialogAction
import com.melvania.driver.utility.dialog.LoadingDialog
import com.melvania.driver.utility.rx.bindToView
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class PaymentRootViewHolder(parent: ViewGroup, private val localeProvider: LocaleProvider)
    : SwiprViewHolder<ConstraintLayout, PaymentRootPresenter, RootIn, RootOut>(parent, R.layout.view_payment_root) {

    private val cashPaymentDetails: TextView by bindView(R.id.cash_payment_details)
    private val cashPaymentDetailsArrow: View by bindView(R.id.cash_payment_details_arrow)
    private val cashPaymentDetailsGroup: Group by bindView(R.id.cash_payment_details_group)
    private val paymentWeOweGroup: Group by bindView(R.id.payment_we_owe_group)
    private val cashPaymentWeOweAmount: TextView by bindView(R.id.cash_payment_we_owe_amount)
    private val cashPaymentClientAmount: TextView by bindView(R.id.cash_payment_client_amount)
    private val cashPaymentGood: View by bindView(R.id.cash_payment_good)
    private val cashPaymentBad: View by bindView(R.id.cash_payment_bad)

    /**
     * Created once with the holder and reused for every isLoading value, so show and dismiss
     * always act on the same dialog instance.
     */
    private val loadingDialog = LoadingDialog(context, R.layout.view_loading_dialog)

    /**
     * Built once per holder. OK sends ConfirmRiderHasNoCash, while CANCEL and UNKNOWN send
     * CancelRiderHasNoCash, and any other action value sends nothing. The second callback passed
     * to the builder also sends CancelRiderHasNoCash.
     */
    private val confirmationDialog: CustomDialog =
            DialogUtils.buildRideWithoutCashConfirmationDialog(context,
                    { action ->
                        when (action) {
                            DialogAction.OK -> inputs.viewActions.onNext(ConfirmRiderHasNoCash)
                            DialogAction.CANCEL, DialogAction.UNKNOWN -> inputs.viewActions.onNext(CancelRiderHasNoCash)
                            else -> {
                            }
                        }
                    },
                    { inputs.viewActions.onNext(CancelRiderHasNoCash) })

    override fun buildContentView() {
        // Underline the details link text
        cashPaymentDetails.apply {
            val text = text
            val string = SpannableString(text)
            // Spans the whole text already in the view, from index 0 to its length, so the wording
            // stays the same but is drawn underlined.
            string.setSpan(UnderlineSpan(), 0, length(), 0)
            cashPaymentDetails.text = string
        }
    }

    override fun bindOutputs(disposables: CompositeDisposable) {
        // Uses GONE rather than INVISIBLE, so a hidden group takes no space in the
        // ConstraintLayout.
        disposables += outputs.displayDiscount.bindToView { shouldDisplay -> paymentWeOweGroup.visibility = if (shouldDisplay) View.VISIBLE else View.GONE }
        // Both amounts are PriceTag values formatted with the injected LocaleProvider, so the
        // shown text depends on the locale it provides.
        disposables += outputs.discountAmount.bindToView { price -> cashPaymentWeOweAmount.text = price.format(localeProvider) }
        disposables += outputs.clientPrice.bindToView { price -> cashPaymentClientAmount.text = price.format(localeProvider) }

        // The dialog simply follows the latest boolean: true shows it, false dismisses it.
        disposables += outputs.confirmationDialog.bindToView { needToShow ->
            if (needToShow) confirmationDialog.show() else confirmationDialog.dismiss()
        }

        // While loading, the dialog is shown and both cash buttons stop taking clicks, so no
        // further RiderPayWithCash or RiderDoesNotHaveCash can be sent. A false value reverses
        // both steps.
        disposables += outputs.isLoading.bindToView { isLoading ->
            when {
                isLoading -> {
                    loadingDialog.show()
                    cashPaymentGood.isClickable = false
                    cashPaymentBad.isClickable = false
                }
                !isLoading -> {
                    loadingDialog.dismiss()
                    cashPaymentGood.isClickable = true
                    cashPaymentBad.isClickable = true
                }
            }
        }

        // Toggles the whole details group, so the text and its arrow appear or hide together.
        disposables += outputs.displayPriceDetailBtn.bindToView { shouldDisplay ->
            cashPaymentDetailsGroup.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
        }

        // The details text and its arrow share the same action, so tapping either one sends
        // NavigateToDetail.
        for (v in arrayOf(cashPaymentDetails, cashPaymentDetailsArrow)) {
            v.setOnClickListener { inputs.viewActions.onNext(NavigateToDetail) }
        }

        // Each tap sends the matching answer. Taps are ignored while the last isLoading value was
        // true.
        cashPaymentGood.apply {
            setOnClickListener { inputs.viewActions.onNext(RiderPayWithCash) }
        }
        cashPaymentBad.apply {
            setOnClickListener { inputs.viewActions.onNext(RiderDoesNotHaveCash) }
        }
    }

    /**
     * Dismissing both dialogs here keeps them off screen once the view has left the window,
     * whatever the last output values were.
     */
    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        loadingDialog.dismiss()
        confirmationDialog.dismiss()
    }
}
