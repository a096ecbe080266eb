/*
 * Shows the driver side menu: a profile summary, an acceptance rate and entries that open other
 * screens. The host activity supplies a MenuAdapter, and most entries build an Intent that is
 * handed to it. The partnership entry opens a custom tab instead, and disconnect logs the driver
 * out. onAttach binds the custom tab service, and onCreateView inflates the layout, injects
 * dependencies, prepares the partnership URI and subscribes to the acceptance rate. onResume binds
 * the click listeners and fills the profile views. onDestroyView and onDetach undo that setup in
 * reverse.
 */
package com.melvania.driver.module.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.core.model.State
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.auth.data.AuthApi
import com.melvania.driver.features.auth.data.AuthRepository
import com.melvania.driver.features.auth.data.AuthRepositoryImpl
import com.melvania.driver.features.earning.EarningActivity
import com.melvania.driver.features.profile.data.Profile
import com.melvania.driver.features.referral.DriverReferralActivity
import com.melvania.driver.module.drive.LegacyFragmentSupplier
import com.melvania.driver.module.settings.DebugActivity
import com.melvania.driver.module.settings.SettingsActivity
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.ConcatUtils
import com.melvania.driver.utility.Toaster
import com.melvania.driver.utility.custom_tab.CustomTabActivityHelper
import com.melvania.driver.utility.image.RoundImageView
import com.melvania.driver.utility.tracking.LogOutEvent
import com.melvania.driver.utility.tracking.MenuBonusEvent
import com.melvania.driver.utility.tracking.MenuHelpEvent
import com.melvania.driver.utility.tracking.MenuLogOutEvent
import com.melvania.driver.utility.tracking.MenuMyRideEvent
import com.melvania.driver.utility.tracking.MenuOrderFormEvent
import com.melvania.driver.utility.tracking.MenuPartnershipsEvent
import com.melvania.driver.utility.tracking.MenuReferralEvent
import com.melvania.driver.utility.tracking.MenuSettingsEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.logging.debug
import com.torvelix.logging.info
import com.torvelix.translations.LocalizedText.StringText
import com.torvelix.translations.localize
import app.ui.binding.bindView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * When isHardPhase is true, fillView hides the bonus, partnership, referral, order form and
 * settings entries, and the flag is also passed on to EarningActivity.
 */
class MenuFragment(
    private val isHardPhase: Boolean = false
) : Fragment(), CustomTabActivityHelper.ConnectionCallback {
    /**
     * Connection changes are ignored; the helper is only used to warm up and open the partnership
     * URL.
     */
    override fun onCustomTabsConnected() {}
    override fun onCustomTabsDisconnected() {}

    @Inject lateinit var configManager: ConfigManager
    @Inject lateinit var trackingManager: TrackingManager
    @Inject lateinit var driverStateManager: DriverStateManager
    /**
     * Built in onCreateView rather than injected, so it is only usable after the view is created;
     * disconnect is reachable only through listeners bound later in onResume.
     */
    lateinit var authRepository: AuthRepository
    private var rootView: View? = null
    private var menuAdapter: MenuAdapter? = null
    private val customTabActivityHelper: CustomTabActivityHelper = CustomTabActivityHelper()
    /**
     * Stays Uri.EMPTY until onCreateView replaces it with the parsed deal URL.
     */
    private var partnershipUri: Uri = Uri.EMPTY
    /**
     * Holds the acceptance-rate and logout subscriptions. It is cleared, not disposed, in
     * onDestroyView, so it can take new subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()

    private val disconnectButton : Button by bindView(R.id.disconnect_button)
    private val settingsButton : Button by bindView(R.id.settings_button)
    private val earningButton : Button by bindView(R.id.earning_button)
    private val myPartnershipButton : Button by bindView(R.id.my_partnerships_button)
    private val bonusButton : Button by bindView(R.id.bonus_button)
    private val supportButton : Button by bindView(R.id.support_button)

    private val driverPhoto : RoundImageView by bindView(R.id.driver_photo)
    private val driverName : TextView by bindView(R.id.driver_name)
    private val driverRating : TextView by bindView(R.id.driver_rating)
    private val driverAcceptance : TextView by bindView(R.id.driver_acceptance)

    private val referrerView : View by bindView(R.id.referer_fragment)
    private val orderFormView : View by bindView(R.id.order_form_fragment)
    private val debugMenu : View by bindView(R.id.debug_menu)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must implement MenuAdapterProvider or this cast throws. Before this runs,
        // menuAdapter is null and every ?. call on it does nothing.
        menuAdapter = (context as MenuAdapterProvider).menuAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        customTabActivityHelper.setConnectionCallback(this)
        // Binding in onAttach, before onCreateView, lets the mayLaunchUrl hint below reach the
        // service once it is connected.
        customTabActivityHelper.bindCustomTabsService(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_menu, container, false)
        // Fills the @Inject fields, so it must run before driverStateManager is used on the
        // subscription line below.
        App.instance.plusMenuComponent().inject(this)
        // Placeholders in the configured deal URL are filled with the current driver id by
        // parsePartnershipUri.
        partnershipUri = parsePartnershipUri(SessionManager.safeConfig.dealUrl.toString())
        customTabActivityHelper.mayLaunchUrl(partnershipUri, null, null)
        // Switched to the main thread because updateAcceptanceRate writes to views.
        driverStateManager.rideAcceptanceRate.observeOn(AndroidSchedulers.mainThread()).subscribe(::updateAcceptanceRate).addTo(disposables)

        authRepository = AuthRepositoryImpl(App.instance.appComponent.retrofit.create(AuthApi::class.java), Schedulers.io())

        return rootView
    }

    override fun onDestroyView() {
        // Pairs with plusMenuComponent in onCreateView.
        App.instance.clearMenuComponent()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        customTabActivityHelper.unbindCustomTabsService(activity)
        customTabActivityHelper.setConnectionCallback(null)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, replacing the previous listeners rather than stacking them.
        bindActions()
        // With no profile loaded, the views keep their inflated defaults.
        SessionManager.profile?.let { fillView(it) }
    }

    private fun bindActions(){
        earningButton.setOnClickListener{ navigateToMyRides() }
        bonusButton.setOnClickListener { navigateToMyBonuses() }
        myPartnershipButton.setOnClickListener { navigateToPartnership() }
        supportButton.setOnClickListener { navigateToSupport() }

        referrerView.setOnClickListener { navigateToDriverReferral() }
        orderFormView.setOnClickListener { navigateToOrderForm() }

        settingsButton.setOnClickListener { navigateToSettings() }
        disconnectButton.setOnClickListener { disconnect() }
        debugMenu.setOnClickListener { navigateToDebugMenu() }
    }

    private fun disconnect() {
        // Without a session id nothing happens, not even tracking. The state wait, the events and
        // the menu toggle all run before the logout request is sent, so none of them depend on its
        // outcome.
        SessionManager.sessionId?.let {
            driverStateManager.waitForStatesAndLoad(State.OFFLINE)
            trackingManager.event(MenuLogOutEvent)
            trackingManager.event(LogOutEvent)
            menuAdapter?.toggle()
            authRepository.logout(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when (result) {
                        is Result.Success -> {
                            // Only a successful logout triggers the quick driver-state update. A
                            // failure shows a toast only while the fragment still has a context.
                            driverStateManager.forceQuickUpdate()
                        }
                        is Result.Failure -> context?.let { Toaster.error(it, R.string.network_error_message) }
                    }
                }
                .addTo(disposables)
        }
    }

    private fun fillView(profile: Profile) {
        driverPhoto.setDefaultImageResource(R.drawable.driver_default_picture)
        driverPhoto.loadImage(profile.thumbnail)

        driverName.text = ConcatUtils.buildDriverName(profile)
        // Uses the default locale, so a rating of 4.867 shows as "4.87", or "4,87" where the comma
        // is the decimal separator.
        driverRating.text = String.format("%.2f", profile.rating)

        bonusButton.visibility = if(isHardPhase) View.GONE else View.VISIBLE
        myPartnershipButton.visibility = if(isHardPhase) View.GONE else View.VISIBLE
        referrerView.visibility = if(profile.configuration.showReferral && !isHardPhase) View.VISIBLE else View.GONE
        orderFormView.visibility = if(profile.configuration.showOrderForm && !isHardPhase) View.VISIBLE else View.GONE
        settingsButton.visibility = if(isHardPhase) View.GONE else View.VISIBLE
        // The debug entry is always hidden here, whatever the phase or profile.
        debugMenu.visibility = View.GONE
    }

    private fun navigateToDebugMenu() {
        navigateViaMenu(DebugActivity::class.java, null)
    }

    private fun navigateToDriverReferral(){
        trackingManager.event(MenuReferralEvent)
        navigateViaMenu(DriverReferralActivity::class.java, null)
    }
    
    private fun navigateToMyBonuses() {
        trackingManager.event(MenuBonusEvent)
        val bundle = Bundle()
        // Sends the enum ordinal, not its name, so reordering CPUrlEnum changes which page
        // WebViewActivity loads.
        bundle.putInt("url_to_load", WebViewActivity.CPUrlEnum.BONUS.ordinal)
        navigateViaMenu(WebViewActivity::class.java, bundle)
    }

    private fun navigateToMyRides() {
        trackingManager.event(MenuMyRideEvent)
        val bundle = Bundle()
        // EarningActivity reads this key to learn whether it is in the hard phase.
        bundle.putBoolean("IS_HARD_PHASE_KEY", isHardPhase)
        navigateViaMenu(EarningActivity::class.java, bundle)
    }

    private fun navigateToOrderForm() {
        trackingManager.event(MenuOrderFormEvent)
        (activity as LegacyFragmentSupplier).fragmentNavigator.showPreOrderFormFragment()
        // Unlike the entries that go through navigateViaMenu, this one shows the form through the
        // host activity's navigator and then toggles the menu itself.
        menuAdapter?.toggle()
    }

    private fun navigateToPartnership() {
        info(mapOf("url" to partnershipUri.toString())) { "Opening partnership page" }
        trackingManager.event(MenuPartnershipsEvent)

        val customTabsIntent = CustomTabsIntent.Builder()
        // Throws if the fragment is no longer attached to an activity when the button is clicked.
        customTabsIntent.setToolbarColor(ContextCompat.getColor(activity!!, R.color.darkRed))
        customTabsIntent.setShowTitle(true)

        // Falls back to an external browser when no custom tab provider is available
        CustomTabActivityHelper.openCustomTab(activity, customTabsIntent.build(), partnershipUri) { fallbackActivity, uri ->
            fallbackActivity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private fun navigateToSettings() {
        trackingManager.event(MenuSettingsEvent)
        navigateViaMenu(SettingsActivity::class.java, null)
    }

    private fun navigateToSupport() {
        trackingManager.event(MenuHelpEvent)
        val bundle = Bundle()
        bundle.putInt("url_to_load", WebViewActivity.CPUrlEnum.FAQ.ordinal)
        navigateViaMenu(WebViewActivity::class.java, bundle)
    }

    /**
     * Builds the Intent against the current activity and leaves starting it to the menu adapter;
     * with no adapter the click does nothing.
     */
    fun navigateViaMenu(nextActivityClass: Class<*>, bundle: Bundle?) {
        val intent = Intent(activity, nextActivityClass)
        if (bundle != null) intent.putExtras(bundle)
        menuAdapter?.navigate(intent)
    }

    private fun parsePartnershipUri(cpUrl: String): Uri {
        // Replaces every "{driver_id}" in the URL, so "deals/{driver_id}" with driver id "42"
        // becomes "deals/42". With no profile or driver id, the URL is used unchanged.
        val URLString = SessionManager.profile?.driverId?.let {
            cpUrl.replace(Regex("\\{driver_id\\}"), it)
        } ?: cpUrl

        // Logs the template as configured, before substitution.
        debug { "Partnership url: $cpUrl" }
        return Uri.parse(URLString)
    }

    private fun updateAcceptanceRate(acceptanceRate: Float?){

        if(acceptanceRate != null && SessionManager.safeConfig.isAcceptanceRateVisible){
            // The percent format multiplies by 100 and uses the default locale, so 0.87 becomes
            // "87%".
            val formatedPercentage = NumberFormat.getPercentInstance().format(acceptanceRate)
            val acceptanceRateText = StringText(R.string.menu_acceptance, mapOf("percentage" to formatedPercentage))
            val acceptanceRateString = SpannableString(activity?.localize(acceptanceRateText))
            // The formatted percentage is used as a regex to find its first occurrence in the
            // localized sentence and colour it. If it is not found, the text and visibility are
            // left as they were.
            val matcher_acceptance_rate = Pattern.compile("$formatedPercentage").matcher(acceptanceRateString)
            if (matcher_acceptance_rate.find()) {
                acceptanceRateString.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.darkOrange)), matcher_acceptance_rate.start(), matcher_acceptance_rate.end(), 0)
                driverAcceptance.text = acceptanceRateString
                driverAcceptance.visibility = View.VISIBLE
            }
        }else {
            // A null rate or a config that hides the acceptance rate removes the line from the
            // layout.
            driverAcceptance.visibility = View.GONE
        }
    }

    /**
     * An empty companion object; nothing is declared in it.
     */
    companion object
}
