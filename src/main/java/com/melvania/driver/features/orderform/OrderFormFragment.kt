/*
 * Shows the ride order form as HTML in a web view each time the fragment resumes. Construction
 * builds a repository from a Retrofit-created OrderFormApi that runs on the IO scheduler. onResume
 * shows a loading dialog, observes getOrderForm on the main thread, and then either loads the
 * returned HTML or shows a general error toast. onPause clears the subscription and dismisses the
 * dialog, so a result arriving after a pause is dropped and the next resume starts a fresh
 * request.
 */
package com.melvania.driver.features.orderform

import android.webkit.WebView
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.api.Result
import com.melvania.driver.features.ride.orderform.data.OrderFormApi
import com.melvania.driver.features.ride.orderform.data.OrderFormRepository
import com.melvania.driver.features.ride.orderform.data.OrderFormRepositoryImpl
import com.melvania.driver.module.drive.layers.MapLayerFragment
import com.melvania.driver.utility.Toaster
import com.melvania.driver.utility.dialog.LoadingDialog
import com.torvelix.logging.info
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class OrderFormFragment : MapLayerFragment() {

    private var loadingDialog: LoadingDialog? = null
    private val orderFormRepository: OrderFormRepository
    private val disposables = CompositeDisposable()

    override fun getLayoutResourceId() = R.layout.fragment_order_form

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This runs when the fragment object is constructed, so App.instance and its app component
     * must already exist at that point.
     */
    init {
        val api = App.instance.appComponent.retrofit.create(OrderFormApi::class.java)
        orderFormRepository = OrderFormRepositoryImpl(api, Schedulers.io())
    }

    /**
     * Nulling the field after dismiss lets a later call, such as onPause after the result has
     * arrived, do nothing.
     */
    private fun stopLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onPause() {
        super.onPause()
        // Unlike dispose, clear leaves the container usable, so the next onResume can add a new
        // subscription to it.
        disposables.clear()
        stopLoading()
    }

    override fun onResume() {
        super.onResume()
        info { "Show view displaying the ride order form" }
        // Layout resource used by the loading dialog
        loadingDialog = LoadingDialog(activity, 2131427413)
        loadingDialog?.show()
        orderFormRepository.getOrderForm()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { orderFormResult ->
                    stopLoading()
                    when (orderFormResult) {
                        is Result.Success -> {
                            requireView().findViewById<WebView>(R.id.ride_order_form_webview).loadData(orderFormResult.value, "text/html; charset=utf-8", null)
                        }
                        is Result.Failure -> {
                            Toaster.error(activity, R.string.common_general_error_message)
                        }
                    }
                }.addTo(disposables)
    }

}
