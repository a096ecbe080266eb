/*
 * Switches the payment screen between a root view and a detail view inside one container. Each
 * switch is animated with a slide from the end edge and updates the toolbar. currentViewHolder
 * records which holder was shown last, which decides what a back press does.
 */
package com.melvania.driver.features.payment

import android.view.Gravity
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.melvania.driver.R
import com.melvania.driver.features.payment.presentation.PaymentDetailViewHolder
import com.melvania.driver.module.common.BaseActivity
import com.melvania.driver.module.common.ToolBarManipulator
import com.melvania.driver.utility.tracking.CashScreen
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.swipr.SwiprViewHolder

/**
 * Class responsible to add/remove **Views** inside a [container].
 */
class PaymentCoordinator constructor(private val paymentComponent: PaymentComponent,
                                     private val container: ViewGroup,
                                     private val toolBarManipulator: ToolBarManipulator,
                                     private val trackingManager: TrackingManager) : BaseActivity.BackPressedListener {
    /**
     * Null until showRoot or showDetail runs; only the detail holder triggers in-screen back
     * navigation.
     */
    private var currentViewHolder: SwiprViewHolder<*, *, *, *>? = null

    /**
     * True consumes the back press and returns to the root. False leaves the press to the
     * activity, after the interactor's state has been cleared.
     */
    override fun handleBackPressed(): Boolean =
            if (currentViewHolder is PaymentDetailViewHolder) {
                removeFromRootView()
                showRoot()
                true
            } else {
                paymentComponent.interactor().clear()
                false
            }

    /**
     * Removes both holders, so callers need not know which one is shown.
     */
    fun removeFromRootView() {
        TransitionManager.beginDelayedTransition(container, Slide(Gravity.END))
        paymentComponent.rootViewHolder().removeFromRootView()
        paymentComponent.detailViewHolder().removeFromRootView()
    }

    fun showDetail() {
        TransitionManager.beginDelayedTransition(container, Slide(Gravity.END))
        paymentComponent.detailViewHolder().apply {
            addOnRootView(container)
        }.also {
            currentViewHolder = it
        }
        toolBarManipulator.setToolBarTitle(R.string.payment_detail_title)
        toolBarManipulator.toolBarVisibility(true)
    }

    fun showRoot() {
        trackingManager.screen(CashScreen)
        TransitionManager.beginDelayedTransition(container, Slide(Gravity.END))
        paymentComponent.rootViewHolder().apply {
            addOnRootView(container)
        }.also {
            currentViewHolder = it
        }
        // The root view runs without the toolbar, whereas the detail view shows it with a title.
        toolBarManipulator.toolBarVisibility(false)
    }
}
