/*
 * Loads referral statistics when the screen opens, caches them, and uses them to decide what the
 * driver can reach from this screen. The result passes from the repository through handleSuccess
 * into CacheManager and a presenter. The presenter's two flags set the self-data button's
 * visibility and the referred-drivers button's text colour, and decide whether that screen opens.
 * If onPause interrupted a load, onResume starts it again.
 */
package com.melvania.driver.features.referral

import android.view.View
import android.widget.Button
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.manager.CacheManager
import com.melvania.driver.module.common.AbstractMenuActivity
import com.melvania.driver.utility.Toaster
import com.melvania.driver.utility.kotlinx.navigate
import com.melvania.driver.utility.kotlinx.toVisibleIfTrue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DriverReferralActivity : AbstractMenuActivity() {

    /**
     * Both flags start false, so until stats load successfully the referred-drivers button only
     * shows a toast.
     */
    private var isReferred: Boolean = false
    private var hasReferred: Boolean = false
    private var disposable: Disposable? = null
    private lateinit var driverReferralRepository: DriverReferralRepository

    private val loading get() = findViewById<View>(R.id.loading)
    private val selfButton get() = findViewById<View>(R.id.button_self_referral_data)
    private val referredButton get() = findViewById<Button>(R.id.button_referred_drivers)
    private val referDriverButton get() = findViewById<Button>(R.id.button_refer_a_driver)

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_driver_referral
    }

    override fun init() {
        setToolBarTitle(R.string.driver_referral_title)
        val retrofit = App.instance.appComponent.retrofit
        val referralApi = retrofit.create(DriverReferralApi::class.java)
        driverReferralRepository = DriverReferralRepositoryImpl(referralApi, Schedulers.io())
        load()
        referDriverButton.setOnClickListener { navigateToReferDriver() }
        referredButton.setOnClickListener { navigateToReferredDrivers() }
        selfButton.setOnClickListener { navigateToSelfReferralData() }
    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // A visible spinner together with a disposed request means onPause cut a load short, since
        // a finished load hides the spinner. On the first resume after init the load is still
        // running and not disposed, so no second load starts.
        if (disposable?.isDisposed == true && loading.visibility == View.VISIBLE) {
            load()
        }
    }

    private fun fillView() {
        selfButton.visibility = isReferred.toVisibleIfTrue()
        // The text is white when hasReferred is true and the primary colour otherwise; the
        // theme-less getColor is deprecated on newer API levels.
        referredButton.setTextColor(resources.getColor(if (hasReferred) R.color.white else R.color.colorPrimary))
    }

    private fun handleSuccess(dto: DriverReferralsResponseDto) {
        // The cache is written before the presenter reads it back, so buildReferralsPresenter sees
        // the freshly built list.
        CacheManager.driverReferrals = dto.buildDriverReferrals()
        loading.visibility = View.GONE
        val presenter = buildReferralsPresenter(CacheManager.driverReferrals)
        isReferred = presenter.isReferred
        hasReferred = presenter.isHasReferred
        fillView()
    }

    private fun handleFailure() {
        loading.visibility = View.GONE
        Toaster.error(this, R.string.an_error_has_occured)
    }

    private fun load() {
        loading.visibility = View.VISIBLE
        // Runs from init. Disposing in onPause drops a pending load, and onResume starts it again.
        disposable = driverReferralRepository.getReferralStats()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it is Result.Success) {
                        handleSuccess(it.value)
                    } else if (it is Result.Failure) {
                        handleFailure()
                    }
                }
    }

    private fun navigateToReferDriver() {
        navigate(DriverReferActivity::class.java, null, false)
    }

    private fun navigateToReferredDrivers() {
        // Uses hasReferred from the last successful load; before one, or after a failure, it stays
        // false and the toast is shown instead.
        if (hasReferred) {
            navigate(DriverReferredFollowActivity::class.java, null, false)
        } else
            Toaster.error(this, R.string.driver_referral_not_has_referred_message)
    }

    private fun navigateToSelfReferralData() {
        navigate(DriverSelfReferralActivity::class.java, null, false)
    }
}
