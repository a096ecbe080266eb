/*
 * Shows the drivers the current driver has referred. It fetches referral stats when created, and
 * again on resume if a pause interrupted a fetch. A successful fetch is converted and stored in
 * CacheManager, and the list is then rebuilt from that cache; a failure only shows an error toast.
 * The disposable and the reloadOnResume flag are shared by load, onPause and onResume to drop a
 * pending request and restart it.
 */
package com.melvania.driver.features.referral

import android.view.View
import android.widget.ListView
import app.ui.binding.bindView
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.manager.CacheManager
import com.melvania.driver.module.common.AbstractMenuActivity
import com.melvania.driver.utility.Toaster
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DriverReferredFollowActivity : AbstractMenuActivity() {

    private val list: ListView by bindView(R.id.driver_referral_follow_list)
    private val loading: View by bindView(R.id.loading)
    private var driverReferrals: List<DriverReferral> = emptyList()
    private lateinit var driverReferralRepository: DriverReferralRepository
    private var disposable: Disposable? = null
    private var reloadOnResume = false

    override fun getLayoutResourceId(): Int = R.layout.activity_driver_referral_follow

    /**
     * Reads from CacheManager rather than taking a parameter, so the cache must be written before
     * this runs; an empty cache shows an empty list.
     */
    private fun fillView() {
        loading.visibility = View.GONE
        driverReferrals = CacheManager.driverReferrals?.referred ?: emptyList()
        list.adapter = DriverReferralsListAdapter(this)
        (list.adapter as DriverReferralsListAdapter).handleData(driverReferrals)
    }

    private fun load() {
        loading.visibility = View.VISIBLE
        // The request runs on the io scheduler chosen in init, and the result is observed on the
        // main thread so that the views can be updated.
        disposable = driverReferralRepository.getReferralStats()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when (result) {
                        is Result.Success -> {
                            CacheManager.driverReferrals = result.value.buildDriverReferrals()
                            fillView()
                        }
                        is Result.Failure -> Toaster.error(this, R.string.toast_error_message_retrieve_driver_referral)
                    }
                }
    }


    override fun init() {
        setToolBarTitle(R.string.driver_referral_followed_referrals_title)
        val driverReferralApi = App.instance.appComponent.retrofit.create(DriverReferralApi::class.java)
        driverReferralRepository =
                DriverReferralRepositoryImpl(
                        driverReferralApi, Schedulers.io()
                )
        load()
    }

    override fun onPause() {
        super.onPause()
        // Disposing here drops an in-flight request, so no result reaches a paused activity.
        // A dropped request is started again in onResume.
        if (disposable?.isDisposed == false) reloadOnResume = true
        // If load has never run, disposable is null, so the check above compares null with false,
        // finds them unequal and schedules no reload.
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            // The flag is cleared before reloading, so one interrupted request leads to exactly
            // one reload.
            reloadOnResume = false
            load()
        }
    }
}
