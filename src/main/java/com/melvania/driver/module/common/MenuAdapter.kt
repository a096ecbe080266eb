/*
 * Connects an activity's navigation drawer to its toolbar and fills the drawer panel with the menu
 * fragment. Building one registers the toggle as the drawer listener and replaces the panel
 * through a factory that carries the hard-phase flag. Navigation is deferred: navigate stores an
 * intent and toggles the drawer, and the intent starts, with a slide animation, only once the
 * drawer has finished closing. The host activity must forward onPostCreate and
 * onConfigurationChanged so the toggle icon stays in step.
 */
package com.melvania.driver.module.common

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.melvania.driver.R
import com.melvania.driver.features.migration.phases.MigrationPhasesActivity

class MenuAdapter(private val activity: AppCompatActivity) {

    private val drawerLayout: DrawerLayout =
        activity.findViewById(R.id.drawer_layout)
    private val drawerView: View =
        activity.findViewById(R.id.left_drawer)
    /**
     * Pending launch set by navigate. Opening the drawer clears it, so calling navigate while the
     * drawer is closed only opens the drawer and starts nothing.
     */
    private var intentToStart: Intent? = null

    private val drawerToggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
        activity,
        drawerLayout,
        activity.findViewById(R.id.toolbar),
        R.string.support_fullname,
        R.string.support_fullname
    ) {
        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)
            intentToStart = null
        }

        override fun onDrawerClosed(drawerView: View) {
            super.onDrawerClosed(drawerView)
            intentToStart?.let {
                activity.startActivity(it)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left
                )
                intentToStart = null
            }
        }
    }.apply {

        // When the hamburger indicator is disabled, the toolbar shows an up arrow, and its click
        // is passed to the activity's up navigation.
        setToolbarNavigationClickListener {
            if (!isDrawerIndicatorEnabled) activity.onSupportNavigateUp()
        }
    }


    /**
     * This runs after the property initializers above, so drawerLayout and drawerToggle already
     * exist. The content view must already hold these ids before construction.
     */
    init {
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        addMenuFragment()
    }

    private fun addMenuFragment() {
        // The factory must be set before the transaction, because replace by class has the
        // fragment manager build MenuFragment through it.
        activity.supportFragmentManager.fragmentFactory =
            MenuFragmentFactory(activity is MigrationPhasesActivity)
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.left_drawer, MenuFragment::class.java, null, null)
        transaction.commit()
    }

    fun drawerIndicatorVisibility(isVisible: Boolean) {
        drawerToggle.isDrawerIndicatorEnabled = isVisible
    }

    fun lock(isLocked: Boolean) {
        drawerLayout.setDrawerLockMode(
            if (isLocked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else
                DrawerLayout.LOCK_MODE_UNLOCKED
        )
        drawerToggle.syncState()
    }

    fun navigate(intentToStart: Intent?) {
        this.intentToStart = intentToStart
        toggle()
    }

    fun onConfigurationChanged(configuration: Configuration?) {
        drawerToggle.onConfigurationChanged(configuration)
    }

    fun onPostCreate() {
        drawerToggle.syncState()
    }

    fun toggle() {
        if (!drawerLayout.isDrawerOpen(drawerView)) {
            drawerLayout.openDrawer(drawerView)
        } else {
            drawerLayout.closeDrawer(drawerView)
        }
        drawerToggle.syncState()
    }
}
