/*
 * Hosts the migration phase screens and hands their rendering to an injected PhasesCoordinator.
 * onCreate builds the Dagger component that injects that coordinator. It wires in this activity as
 * the toolbar controller, goToWebPage as the web navigator, phasesContainer as the view parent and
 * the logged-in driver component as dependencies, then starts the coordinator. The coordinator
 * then changes the drawer, toolbar and more-info item through the ToolbarManipulator overrides and
 * gets the first chance to handle back presses. onDestroy releases it.
 */
package com.melvania.driver.features.migration.phases

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.ui.binding.bindView
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator
import com.melvania.driver.module.common.MenuAdapter
import com.melvania.driver.module.common.MenuAdapterProvider
import com.melvania.driver.module.common.WebViewActivity
import com.melvania.driver.module.login.DriverLoggedCoordinator
import com.melvania.driver.utility.kotlinx.navigate

/**
 * Simple [AppCompatActivity] delegating ui rendering to the provided [PhasesCoordinator].
 */
class MigrationPhasesActivity : AppCompatActivity(), MenuAdapterProvider, ToolbarManipulator {

    /**
     * the drawer manager
     */
    override lateinit var menuAdapter: MenuAdapter
    /**
     * Null until onCreateOptionsMenu runs; the menu is inflated with the visibility last asked for.
     */
    private var moreInfoMenu: MenuItem? = null
    /**
     * Starts false, so the more-info item stays hidden until setMoreInfoVisible(true) is called.
     */
    private var moreInfoVisible = false

    /**
     * Injected coordinator of the migration phases
     */
    lateinit var phasesCoordinator: PhasesCoordinator

    /**
     * The app toolbar
     */
    private val toolbar: Toolbar by bindView(R.id.app_toolbar)

    /**
     * The container to render ui coordinator views
     */
    private val phasesContainer: FrameLayout by bindView(R.id.phases_container)

    /**
     * Turns each of the three WebPage cases into the ordinal of a WebViewActivity.CPUrlEnum entry
     * and opens it; onCreate passes this lambda to the component builder.
     */
    private val goToWebPage: (page: MigrationOnboardingCoordinator.WebPage)->Unit = {
        when (it) {
            MigrationOnboardingCoordinator.WebPage.FreeNowInformations -> navigateToWebView(WebViewActivity.CPUrlEnum.FREENOW_LANDING.ordinal)
            MigrationOnboardingCoordinator.WebPage.FreeNowTermsAndConditions -> navigateToWebView(WebViewActivity.CPUrlEnum.FREENOW_TERMS_AND_CONDITIONS.ordinal)
            MigrationOnboardingCoordinator.WebPage.FreeNowPrivacyPolicies -> navigateToWebView(WebViewActivity.CPUrlEnum.FREENOW_PRIVACY_POLICIES.ordinal)
        }
    }

    /**
     * The page is sent as an enum ordinal under "url_to_load", so the receiving activity must read
     * the same key, and reordering CPUrlEnum changes which page opens.
     */
    private fun navigateToWebView(urlToLoadId : Int){
        val bundle = Bundle()
        bundle.putInt("url_to_load", urlToLoadId)
        navigate(this, WebViewActivity::class.java, bundle, false)
    }

    /**
     * default back button behaviour just call [phasesCoordinator]#backPressed
     */
    override fun onBackPressed() {
        // Default back handling runs only when the coordinator returns false, meaning it did not
        // consume the press.
        if (!phasesCoordinator.backPressed())
            super.onBackPressed()
    }

    /**
     * [ComponentActivity.onConfigurationChanged]
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        menuAdapter.onConfigurationChanged(newConfig)
    }

    /**
     * [ComponentActivity.onCreate]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_migration_phases)

        // This must follow setContentView because parent(phasesContainer) resolves the bound view;
        // the as cast throws if no DriverLoggedCoordinator child is found.
        DaggerPhasesComponent
            .builder()
            .toolbarManipulator(this)
            .webViewNavigator(goToWebPage)
            .parent(phasesContainer)
            .dependencies((App.instance.appComponent.appCoordinator.findChildCoordinator(
                DriverLoggedCoordinator::class
            ) as DriverLoggedCoordinator).component)
            .build().inject(this)

        setSupportActionBar(toolbar)

        menuAdapter = MenuAdapter(this)
        toolbar.let {
            // The title is set on the activity, not on the toolbar object, and is cleared so only
            // the logo shows.
            title = ""
            it.findViewById<ImageView>(R.id.toolbar_app_logo).visibility = View.VISIBLE
        }

        // Runs last because the coordinator may call setMenuVisible or setToolbarVisible, which
        // need menuAdapter and the support action bar set up above.
        phasesCoordinator.start()
    }

    /**
     * Force menu to be visible
     */
    override fun setMenuVisible(visible: Boolean) {
        // Hiding the indicator also locks the drawer, and showing it unlocks the drawer.
        menuAdapter.drawerIndicatorVisibility(visible)
        menuAdapter.lock(!visible)
        supportActionBar?.run {
            setHomeButtonEnabled(visible)
            setDisplayHomeAsUpEnabled(visible)
        }
    }

    /**
     * [Activity.onCreateOptionsMenu]
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.premium_dashboard, menu)
        // The item is kept so later setMoreInfoVisible calls can change it directly.
        moreInfoMenu = menu.findItem(R.id.item_more_info)
        moreInfoMenu?.isVisible = moreInfoVisible
        return true
    }

    /**
     * [ComponentActivity.onDestroy]
     */
    override fun onDestroy() {
        super.onDestroy()
        // The coordinator is released after the activity's own teardown.
        phasesCoordinator.release()
    }

    /**
     * onNavigateUp delegates to onBackPressed (back button)
     * @return
     */
    override fun onNavigateUp(): Boolean {
        // Up navigation takes the same path as back, so the coordinator handles both, and it
        // always reports the event as handled.
        onBackPressed()
        return true
    }

    /**
     * [ComponentActivity.onOptionsItemSelected]
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The home button toggles the drawer instead of navigating up.
                menuAdapter.toggle()
                true
            }
            R.id.item_more_info -> {
                val bundle = Bundle()
                // Opens the same landing page that WebPage.FreeNowInformations leads to.
                bundle.putInt("url_to_load", WebViewActivity.CPUrlEnum.FREENOW_LANDING.ordinal)
                navigate(this, WebViewActivity::class.java, bundle, false)
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * [ComponentActivity.onPostCreate]
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // menuAdapter gets both onPostCreate and configuration changes from this activity's
        // lifecycle.
        menuAdapter.onPostCreate()
    }

    /**
     * [ToolbarManipulator.setMoreInfoVisible]
     */
    override fun setMoreInfoVisible(visible: Boolean) {
        moreInfoVisible = visible
        // Before the menu is inflated, moreInfoMenu is null, so only the stored flag changes.
        moreInfoMenu?.setVisible(visible)
    }

    /**
     * [ToolbarManipulator.setToolbarVisible]
     */
    override fun setToolbarVisible(visible: Boolean) {
        // If no support action bar has been set yet, supportActionBar is null and this does
        // nothing.
        if (visible) {
            supportActionBar?.show()
        } else  {
            supportActionBar?.hide()
        }
    }
}
