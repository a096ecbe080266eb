/*
 * Dagger module that builds the application's suppliers and gathers them into a multibound set.
 * Each @IntoSet method adds one supplier, fed with build flags or injected managers.
 * provideAppSupplierManager receives the whole set and wraps it in AppSupplierManagerImpl. A new
 * supplier joins the lifecycle by adding another @IntoSet provider here.
 */
package com.melvania.driver.supplier

import com.melvania.driver.BuildConfig
import com.melvania.driver.config.EnvManager
import com.melvania.driver.core.BackgroundStateHolder
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.utility.tracking.Tracker
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class AppSupplierModule {

    // AppSuppliers
    @Provides
    @IntoSet
    fun provideTracker(tracker: Tracker): AppSupplier = TrackerSupplier(tracker)

    @Provides
    @IntoSet
    fun provideCrashlytics(): AppSupplier =
        CrashlyticsSupplier(BuildConfig.BUILD_TYPE)

    @Provides
    @IntoSet
    fun provideStetho(): AppSupplier = StethoSupplier(BuildConfig.DEBUG)

    /**
     * envManager.env is read once, when this provider runs, and then held by the supplier.
     */
    @Provides
    @IntoSet
    fun provideFluxDelux(
        envManager: EnvManager, configManager: ConfigManager, backgroundStateHolder: BackgroundStateHolder
    ): AppSupplier = FluxDeluxSupplier(
        envManager.env, configManager, backgroundStateHolder, BuildConfig.DEBUG
    )


    // Combined class

    @Provides
    fun provideAppSupplierManager(appSuppliers: Set<@JvmSuppressWildcards AppSupplier>): AppSupplierManager =
        AppSupplierManagerImpl(appSuppliers)
}
