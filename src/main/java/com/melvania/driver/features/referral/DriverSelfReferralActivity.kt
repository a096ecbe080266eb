/*
 * Shows the driver's own referral progress: rides done, rides still needed and the deadline. On
 * init it reuses the referral data cached in CacheManager if there is any. Otherwise it fetches
 * stats through the repository, caches the built DriverReferrals and fills the views on the main
 * thread. A fetch still running when the screen pauses is dropped, and the reloadOnResume flag
 * starts it again on the next resume.
 */
package com.melvania.driver.features.referral

import android.view.View
import android.widget.TextView
import app.ui.binding.bindView
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.manager.CacheManager
import com.melvania.driver.module.common.AbstractMenuActivity
import com.melvania.driver.module.common.decimalFormat
import com.melvania.driver.utility.Toaster
import com.melvania.driver.utility.Utils
import com.melvania.driver.utility.formatLongDate
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.localize
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DriverSelfReferralActivity : AbstractMenuActivity() {

    private val ridesNumber: TextView by bindView(R.id.driver_rides_number)
    private val leftNumber: TextView by bindView(R.id.driver_number_remaining_rides)
    private val until: TextView by bindView(R.id.driver_until)
    private val loading: View by bindView(R.id.driver_self_referral_loading_view)

    private var disposable: Disposable? = null
    private var selfReferral: DriverReferral? = null
    /**
     * Set only by onPause, when it disposes a request that has not finished yet.
     */
    private var reloadOnResume = false

    private lateinit var driverReferralRepository: DriverReferralRepository

    override fun getLayoutResourceId(): Int = R.layout.activity_driver_self_referral

    override fun init() {
        setToolBarTitle(R.string.referral_self_referral_information)

        // The repository is lateinit, so it must be created here before load() below can use it.
        driverReferralRepository = DriverReferralRepositoryImpl(
                App.instance.appComponent.retrofit.create(DriverReferralApi::class.java), Schedulers.io())

        // Data cached by an earlier fetch is reused as is; no new request is made while the cache
        // holds a value.
        if (CacheManager.driverReferrals == null) {
            load()
        } else {
            fillView()
        }
    }

    private fun fillView() {
        loading.visibility = View.GONE

        // Any field that is null on selfReferral leaves its view's text as it was.
        selfReferral = CacheManager.driverReferrals?.selfReferral
        selfReferral?.rides?.let {
            ridesNumber.text = formatRideCount(it)
        }
        selfReferral?.left?.let {
            leftNumber.text = formatRideCount(it)
        }
        selfReferral?.deadLine?.let {
            until.text = Utils.toTitleCase(it.formatLongDate(this))
        }
        // The ride count turns green while rides are still needed (for example left = 3) and white
        // once left reaches 0.
        selfReferral?.left?.let {
            ridesNumber.setTextColor(resources.getColor(if (it > 0) R.color.greenGoneBrand else R.color.whiteBrand))
        }
    }

    /**
     * The plural form is chosen by count, and the decimalFormat text of count is passed as the
     * "count" argument.
     */
    private fun formatRideCount(count: Int) = localize(
            LocalizedText.PluralText(R.plurals.byo_rides_amount, count, mapOf<String, String>("count" to decimalFormat(count)), null))

    private fun load() {
        loading.visibility = View.VISIBLE

        disposable = driverReferralRepository.getReferralStats()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when (result) {
                        is Result.Success -> {
                            // The cache is written before fillView, because fillView reads from
                            // CacheManager rather than from this result.
                            CacheManager.driverReferrals = result.value.buildDriverReferrals()
                            fillView()
                        }
                        is Result.Failure -> {
                            // On failure the loading view stays visible and nothing is cached, so
                            // the next open of this screen fetches again.
                            Toaster.error(this, R.string.network_error_message)
                        }
                    }
                }
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            reloadOnResume = false
            load()
        }
    }

    override fun onPause() {
        super.onPause()
        // Disposing on pause drops a request still in flight, so its result is neither cached nor
        // shown. The request is made again on resume.
        if (disposable?.isDisposed == false) {
            reloadOnResume = true
        }
        disposable?.dispose()
    }

}
