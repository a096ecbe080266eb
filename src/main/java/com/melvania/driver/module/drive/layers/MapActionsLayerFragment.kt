/*
 * Abstract base for map layer fragments that shows a GPS issue banner, a network issue banner and
 * a loading state. onViewCreated fetches collaborators from the app component and builds four
 * banner animators. onResume subscribes on the main thread to signal quality, network error and
 * loading streams. onPause clears those subscriptions, resets the first-value flag and hides both
 * banners. Each banner shows through an in animator that makes its view VISIBLE when it starts,
 * and hides through an out animator that sets it GONE when it ends, so the view's visibility is
 * the state the show and hide checks read.
 */
package com.melvania.driver.module.drive.layers

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.ui.binding.bindView
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.features.notifications.DialogManager
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.service.position.PositionRecoveryStateDelegate.Companion.STATE_FULL_ERROR
import com.melvania.driver.service.position.PositionRecoveryStateDelegate.Companion.STATE_GPS_GOOD
import com.melvania.driver.service.position.PositionRecoveryStateDelegate.Companion.STATE_LOW_GPS
import com.melvania.driver.service.position.PositionRecoveryStateDelegate.Companion.STATE_SEEKING_GPS
import com.melvania.driver.service.position.PositionRecoveryStateDelegate.Companion.STATE_SEEKING_GPS_TOO_LONG
import com.melvania.driver.utility.AnimationUtils
import com.melvania.driver.utility.ConnectivityUtils
import com.melvania.driver.utility.dialog.LoadingDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

abstract class MapActionsLayerFragment : MapLayerFragment() {
    companion object

    internal val gpsIssueText: TextView by bindView(R.id.gpsIssueTextView)
    private val networkIssueText: TextView by bindView(R.id.networkIssueText)

    /**
     * Holds the subscriptions made in onResume. onPause calls clear rather than dispose, so the
     * same container can take new subscriptions on the next resume.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var configManager: ConfigManager

    /**
     * Resolved at construction through App.instance, so the app component must already exist when
     * the fragment is created.
     */
    private val dialogManager: DialogManager = App.instance.appComponent.notificationManager
    private val soundManager = App.instance.appComponent.soundManager

    // Banner animation
    private lateinit var gpsIssueBannerIn: ValueAnimator
    private lateinit var gpsIssuerBannerOut: ValueAnimator
    private lateinit var networkIssueBannerIn: ValueAnimator
    private lateinit var networkIssueBannerOut: ValueAnimator
    private lateinit var positionInteractor: PositionInteractor

    /**
     * False until the first signal-quality value of the current resume has been handled; only
     * later values can raise the weak-GPS warning.
     */
    internal var firstPositionStateReceived = false

    /**
     * Kept as one field so removeCallbacks can cancel the same instance that postDelayed
     * scheduled.
     */
    private val hideWeakGpsBanner = Runnable { hideGpsIssueBanner() }

    lateinit var loadingDialog: LoadingDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        positionInteractor = App.instance.appComponent.positionInteractor
        configManager = App.instance.appComponent.remoteConfig
        loadingDialog = LoadingDialog(activity, R.layout.dialog_loading)
        // Must run before any show or hide call, because the animators are lateinit and reading
        // one unset would throw.
        initAnimations()
        updateMap()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        disposables.clear()
        // Resetting here makes the first value after the next resume count as the initial one
        // again.
        firstPositionStateReceived = false
        hideGpsIssueBanner()
        hideNetworkIssueBanner()
        super.onPause()
    }

    protected open fun displayGpsLostAlert() {
        // Throws if the fragment has no context. With Wi-Fi off the alert goes to
        // handleGpsLostActivateWifi; otherwise handleGpsLost is called with false.
        context!!.let {
            if (!ConnectivityUtils.isWifiEnabled(it)) {
                dialogManager.handleGpsLostActivateWifi(currentState, activity)
            } else {
                dialogManager.handleGpsLost(currentState, false, activity)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The action bar is set from the subclass's shouldShowActionBar as soon as the fragment
        // attaches.
        handleActionBarDisplay()
    }

    override fun onResume() {
        super.onResume()

        positionInteractor.signalQuality
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { signalQuality ->
                gpsIssueText.removeCallbacks(hideWeakGpsBanner)
                hideGpsIssueBanner()
                // Each value first hides any GPS banner. GPS_GOOD warns only after an earlier
                // value and hides again 2000 ms later. SEEKING_GPS and LOW_GPS leave a banner up.
                // FULL_ERROR and SEEKING_GPS_TOO_LONG also raise the GPS-lost alert. Any other
                // value leaves the banner hidden.
                if (firstPositionStateReceived && signalQuality == STATE_GPS_GOOD) {
                    showGpsIssueBanner(R.string.gps_weak, R.color.warning)
                    gpsIssueText.postDelayed(hideWeakGpsBanner, 2000)
                } else if (signalQuality == STATE_SEEKING_GPS || signalQuality == STATE_LOW_GPS) {
                    showGpsIssueBanner(R.string.gps_problem_please_move, R.color.app_blue_alt)
                } else if (signalQuality == STATE_SEEKING_GPS_TOO_LONG || signalQuality == STATE_FULL_ERROR) {
                    showGpsIssueBanner(R.string.gps_problem, R.color.alert_warning)
                    displayGpsLostAlert()
                }
                firstPositionStateReceived = true
            })
            .addTo(disposables)

        // True shows the network banner with the network_lost text; false hides it.
        driverStateManager.networkError
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { isDisplayed: Boolean -> setVisibilityNetworkIssueBanner(isDisplayed) })
            .addTo(disposables)

        driverStateManager.isLoading
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { isLoading: Boolean -> toggleLoading(isLoading) })
            .addTo(disposables)

        // The view can be null here, in which case a null button is passed on.
        val bugButton = view?.findViewById<ImageButton>(R.id.bugButton)

        (activity.application as App).appComponent.bugReporterManager.initBugReporterButton(bugButton)
    }

    private fun initAnimations() {
        // Both banners use the same helper: the in animator runs from 0 to 30 and the out animator
        // from 30 to 0.
        networkIssueBannerIn = AnimationUtils.animateNetworkFailed(networkIssueText, 0, 30)
        networkIssueBannerIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                networkIssueText.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })

        networkIssueBannerOut = AnimationUtils.animateNetworkFailed(networkIssueText, 30, 0)
        networkIssueBannerOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // The view stays VISIBLE until the out animation finishes; showNetworkIssueBanner
                // relies on that by also checking isRunning.
                networkIssueText.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })

        gpsIssuerBannerOut = AnimationUtils.animateNetworkFailed(gpsIssueText, 30, 0)
        gpsIssuerBannerOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // As with the network banner, the GPS banner turns GONE only at the end of the out
                // animation, so hideGpsIssueBanner still sees it as VISIBLE while it runs.
                gpsIssueText.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })

        gpsIssueBannerIn = AnimationUtils.animateNetworkFailed(gpsIssueText, 0, 30)
        gpsIssueBannerIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                gpsIssueText.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })
    }

    private fun handleActionBarDisplay() {
        // Returns early when the toolbar already matches, so no redundant visibility call is made.
        if (shouldShowActionBar() == toolBarManipulator.isToolBarVisible)
            return

        toolBarManipulator.toolBarVisibility(shouldShowActionBar())
    }

    /**
     * Read when the fragment attaches.
     */
    protected abstract fun shouldShowActionBar(): Boolean
    /**
     * Called at the end of onViewCreated, after collaborators and animators are ready.
     */
    protected abstract fun updateMap()
    /**
     * Receives only changed loading values, on the main thread.
     */
    protected abstract fun toggleLoading(isLoading: Boolean)

    /**
     * Show banner to specify what is the issue with gps
     *
     * @param res      text to display
     * @param colorRes background color to put on it
     */
    internal fun showGpsIssueBanner(@StringRes res: Int, @ColorRes colorRes: Int) {
        gpsIssueText.setText(res)
        gpsIssueText.setBackgroundResource(colorRes)
        // The hide each value starts first would otherwise end after this and take the banner away.
        gpsIssuerBannerOut.cancel()
        gpsIssueBannerIn.start()
    }

    private fun setVisibilityNetworkIssueBanner(show: Boolean) {
        if (show) {
            networkIssueText.setText(R.string.network_lost)
            showNetworkIssueBanner()
        } else {
            hideNetworkIssueBanner()
        }
    }

    private fun showNetworkIssueBanner() {
        // Shows when the banner is hidden or still fading out; if it is visible and idle, nothing
        // restarts, so repeated true values cause no flicker.
        if (networkIssueText.visibility != View.VISIBLE || networkIssueBannerOut.isRunning) {
            networkIssueBannerOut.cancel()
            networkIssueBannerIn.start()
        }
    }

    private fun hideNetworkIssueBanner() {
        // Does nothing when the banner is already GONE.
        if (networkIssueText.visibility == View.VISIBLE)
            networkIssueBannerOut.start()
    }

    /**
     * Hide the banner indicating gps issue
     */
    internal fun hideGpsIssueBanner() {
        // Starts the fade only when the banner is visible. Every signal-quality value calls this
        // before choosing whether to show a banner again.
        if (gpsIssueText.visibility == View.VISIBLE)
            gpsIssuerBannerOut.start()
    }
}
