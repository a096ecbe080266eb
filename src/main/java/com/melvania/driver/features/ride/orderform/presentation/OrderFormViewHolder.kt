/*
 * Binds the order form screen to the presenter. It renders received HTML in a WebView, toggles the
 * progress loader and forwards close taps as dismiss inputs. On build it requests the form data
 * and slides the view up while fading it in. Detach reverses that animation and removes the view
 * once the animation ends or is cancelled.
 */
package com.melvania.driver.features.ride.orderform.presentation

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import com.melvania.driver.R
import com.melvania.driver.features.ride.orderform.domain.OrderFormInputs
import com.melvania.driver.features.ride.orderform.domain.OrderFormOutputs
import com.melvania.driver.utility.kotlinx.toVisibleIfTrue
import com.melvania.driver.utility.onEndOrCanceled
import com.melvania.driver.utility.rx.bindToView
import com.jakewharton.rxbinding3.view.clicks
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class OrderFormViewHolder(container: ViewGroup) :
    SwiprViewHolder<ConstraintLayout, OrderFormPresenter, OrderFormInputs, OrderFormOutputs>(
        container, R.layout.view_order_form
    ) {

    private val webView by bindView<WebView>(R.id.order_form_web_view)
    private val loader by bindView<ContentLoadingProgressBar>(R.id.order_form_loader)
    private val closeButton by bindView<AppCompatImageView>(R.id.order_form_close)

    override fun bindOutputs(disposables: CompositeDisposable) {

        disposables += outputs.content
            .bindToView {
                // Nothing hides the web view again, so later emissions only reload its page.
                webView.visibility = View.VISIBLE
                webView.loadData(it, "text/html; charset=utf-8", null)
            }

        disposables += outputs.loaderVisibility
            .bindToView { loader.visibility = it.toVisibleIfTrue() }

        disposables += closeButton.clicks()
            .subscribe { inputs.dismissScreen.onNext(Unit) }
    }

    override fun buildContentView() {
        // The fetch is requested before the entrance animation starts, so loading overlaps the
        // slide-in.
        inputs.fetchOrderFormData.onNext(Unit)

        contentView.alpha = 0f
        // Posting waits until layout, when measuredHeight is known. For example, a 600 px tall
        // view starts at y = 600 and slides to 0 over 300 ms.
        contentView.post {
            contentView.y = contentView.measuredHeight.toFloat()

            contentView.animate()
                .y(0f)
                .alpha(1f)
                .setDuration(300)
        }
    }

    fun detach() {
        contentView.animate()
            .y(contentView.height.toFloat())
            .alpha(0f)
            .setDuration(300)
            .onEndOrCanceled { removeFromRootView() }
    }
}
