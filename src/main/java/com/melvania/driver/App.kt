/*
 * Builds the Dagger AppComponent on first use, injects itself and runs startup work in onCreate,
 * and hands out the menu and search child components. Each of those two is cached until its clear
 * method drops it. The static instance is unset until onCreate, and reading any lateinit property
 * before it is set throws.
 */
package com.melvania.driver

import androidx.multidex.MultiDexApplication
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.features.address.legacy.LegacySearchComponent
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.module.common.MenuComponent
import com.melvania.driver.module.drive.layers.IdleFragment
import com.melvania.driver.module.drive.layers.IdleViewComponent
import com.melvania.driver.supplier.AppSupplierManager
import com.melvania.driver.utility.analyze.DataCollector
import com.torvelix.logging.error
import io.reactivex.plugins.RxJavaPlugins
import java.io.File

open class App : MultiDexApplication() {

    companion object {
        lateinit var instance: App
            private set
    }

    lateinit var appSupplierManager: AppSupplierManager
    lateinit var dataCollector: DataCollector
    lateinit var configManager: ConfigManager

    val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
            .appModule(AppModule(applicationContext))
            .build()
    }

    private var menuComponent: MenuComponent? = null
    private var searchComponent: LegacySearchComponent? = null

    fun clearMenuComponent() {
        menuComponent = null
    }

    fun clearSearchComponent() {
        searchComponent = null
    }

    /**
     * Unlike menu and search, a new component is built on every call.
     */
    fun createIdleViewComponent(idleFragment: IdleFragment): IdleViewComponent {
        return appComponent.plusIdleComponent(IdleViewComponent.Module(idleFragment))
    }

    fun releaseIdleViewComponent() {}

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The managers below are read right after this call, so it must stay ahead of them.
        appComponent.inject(this)
        appSupplierManager.appCreated(applicationContext)

        // Rx errors that cannot be delivered, such as those after disposal, are logged here
        // instead of going to the default handler, which would crash the app.
        RxJavaPlugins.setErrorHandler { error(it) { "Undelivered Rx error" } }

        // fetches the backend remote config flags
        configManager.fetchAndActivateFeatures()

        SessionManager.dataCollector = dataCollector

        // Deletes the cached Google Maps zoom tables once
        try {
            val preferences = getSharedPreferences("google_maps_bug_20200423", MODE_PRIVATE)
            // The marker's presence, not its value, decides: once written, the file is never
            // deleted again. delete() returns false for a missing file, and the marker is still
            // written.
            val hasBeenFixed = preferences.contains("fixed")
            if (!hasBeenFixed) {
                File(filesDir, "ZoomTables.data").delete()
                preferences.edit().putBoolean("fixed", true).apply()
            }
        } catch (e: Exception) {
            // Failures are only logged, so startup goes on.
            error(e) { "Hotfix for GoogleMapsBug20200423 is crashing" }
        }
    }

    /**
     * Repeat calls return the same component until clearSearchComponent() drops it, and the next
     * call then builds a fresh one; plusMenuComponent() works the same way.
     */
    fun plusSearchComponent(): LegacySearchComponent {
        if (searchComponent == null) {
            searchComponent = appComponent.plusSearchComponent(LegacySearchComponent.SearchModule())
        }
        return searchComponent!!
    }

    fun plusMenuComponent(): MenuComponent {
        if (menuComponent == null) {
            menuComponent = appComponent.plusMenuComponent()
        }
        return menuComponent!!
    }
}
