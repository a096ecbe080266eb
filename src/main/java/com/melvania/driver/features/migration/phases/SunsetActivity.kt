/*
 * Hosts the sunset migration screen. After injection through the app component, it inflates the
 * layout, sets up the toolbar, and lazily builds a SunsetPhaseViewHolder inside sunsetContainer.
 * That holder's presenter gets a router for installing or opening another driver app. Web pages
 * open WebViewActivity with a CPUrlEnum ordinal under the "url_to_load" extra, either from the
 * more-info menu item or through the web page mapping. The view holder is attached in onCreate and
 * detached in onDestroy.
 */
package com.melvania.driver.features.migration.phases

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator
import com.melvania.driver.features.migration.phases.sunset.SunsetPhaseViewHolder
import com.melvania.driver.features.migration.phases.sunset.SunsetRouter
import com.melvania.driver.module.common.WebViewActivity
import com.melvania.driver.module.common.WebViewActivity.CPUrlEnum
import com.melvania.driver.utility.DeepLinkingUtils
import com.melvania.driver.utility.PackageManagerWrapper
import com.melvania.driver.utility.kotlinx.navigate
import app.ui.binding.bindView
import javax.inject.Inject

class SunsetActivity : AppCompatActivity() {

    /**
     * Set by App.instance.appComponent.inject in onCreate; reading a lateinit before that throws,
     * so the view holder below must not be built before injection.
     */
    @Inject internal lateinit var packageManagerWrapper: PackageManagerWrapper
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private var moreInfoMenu: MenuItem? = null
    internal val sunsetContainer: ConstraintLayout by bindView(R.id.sunsetContainer)

    /**
     * Maps each of three web pages to its CPUrlEnum ordinal and opens it in the web view; any
     * other page falls into the else branch and does nothing.
     */
    private val goToWebPage = { webPage: MigrationOnboardingCoordinator.WebPage ->
        when (webPage) {
            MigrationOnboardingCoordinator.WebPage.FreeNowInformations ->
                navigateToWebView(CPUrlEnum.FREENOW_LANDING.ordinal)
            MigrationOnboardingCoordinator.WebPage.FreeNowTermsAndConditions ->
                navigateToWebView(CPUrlEnum.FREENOW_TERMS_AND_CONDITIONS.ordinal)
            MigrationOnboardingCoordinator.WebPage.FreeNowPrivacyPolicies ->
                navigateToWebView(CPUrlEnum.FREENOW_PRIVACY_POLICIES.ordinal)
            else -> Unit
        }
    }

    /**
     * Built on first access, which happens at the end of onCreate, after injection and
     * setContentView, so packageManagerWrapper is set and sunsetContainer is inflated.
     */
    private val sunsetPhaseViewHolder: SunsetPhaseViewHolder by lazy {
        SunsetPhaseViewHolder(sunsetContainer).apply {
            presenter = Presenter(packageManagerWrapper, object : SunsetRouter {
                // Tries the store app's deep link first and only uses the web store page when that
                // launch throws ActivityNotFoundException.
                override fun installFreeNow() {
                    try {
                        DeepLinkingUtils.launch(context, "market://details?id=taxi.android.driver")
                    } catch (e: ActivityNotFoundException) {
                        // No store app to handle the market link, use the web store instead
                        DeepLinkingUtils.launch(context, "https://play.google.com/store/apps/details?id=taxi.android.driver")
                    }
                }

                override fun openFreeNow() {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher entry, and then nothing is started.
                    this@SunsetActivity.packageManager.getLaunchIntentForPackage("taxi.android.driver")?.let {
                        this@SunsetActivity.startActivity(it)
                    }
                }
            })
            // The same presenter object serves as both the outputs and the inputs of the view
            // holder.
            outputs = presenter
            inputs = presenter
        }
    }

    /**
     * Only the ordinal travels under "url_to_load", so reordering CPUrlEnum changes which page a
     * given number names.
     */
    private fun navigateToWebView(urlOrdinal: Int) {
        val bundle = Bundle()
        bundle.putInt("url_to_load", urlOrdinal)
        navigate(WebViewActivity::class.java, bundle, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads packageManagerWrapper, including the lazy view holder
        // created later in this method.
        App.instance.appComponent.inject(this)
        setContentView(R.layout.activity_sunset)
        setSupportActionBar(toolbar)
        // Inside let, title resolves to the activity's title, not the toolbar's, so the action bar
        // title is cleared and only the logo shows.
        toolbar.let {
            title = ""
            it.findViewById<ImageView>(R.id.toolbar_app_logo).visibility = View.VISIBLE
        }
        // First access here creates the view holder and its presenter, then attaches it.
        sunsetPhaseViewHolder.addOnRootView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sunset, menu)
        // The item is looked up in the menu just inflated; the ?. call skips the visibility change
        // if the menu has no such item.
        moreInfoMenu = menu.findItem(R.id.action_more_info)
        moreInfoMenu?.isVisible = true
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view holder that onCreate attached.
        sunsetPhaseViewHolder.removeFromRootView()
    }

    override fun onNavigateUp(): Boolean {
        // Up navigation behaves exactly like pressing back and always reports it as handled.
        onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the same landing page that navigateToWebView opens for FREENOW_LANDING; any other
        // item goes to the default handling.
        return if (item.itemId == R.id.action_more_info) {
            val bundle = Bundle()
            bundle.putInt("url_to_load", CPUrlEnum.FREENOW_LANDING.ordinal)
            navigate(WebViewActivity::class.java, bundle, false)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
