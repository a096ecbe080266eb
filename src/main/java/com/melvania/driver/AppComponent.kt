/*
 * Root Dagger component for the app scope, built from AppModule. It extends the parent-dependency
 * interfaces so child components can take it as their dependency. It exposes shared objects,
 * injects members into activities and App, and creates child components, with each call producing
 * a new one.
 */
package com.melvania.driver

import com.melvania.driver.common.CoordinatorComponent
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.features.address.legacy.LegacySearchComponent
import com.melvania.driver.features.auth.LoginParentDependencies
import com.melvania.driver.features.migration.phases.SunsetActivity
import com.melvania.driver.gps.ExternalGPS
import com.melvania.driver.module.common.BaseActivity
import com.melvania.driver.module.common.MenuComponent
import com.melvania.driver.module.drive.layers.IdleViewComponent
import com.melvania.driver.module.settings.DebugParentDependencies
import com.melvania.driver.module.splash.SplashActivity
import com.melvania.driver.utility.DriverLoggedParentDependencies
import dagger.Component
import javax.inject.Singleton

@Component(
    modules = [
        AppModule::class
    ]
)
@Singleton
interface AppComponent : LoginParentDependencies, DebugParentDependencies, DriverLoggedParentDependencies, CoordinatorComponent {

    val appCoordinator: AppCoordinator
    val remoteConfig: ConfigManager
    val availableGps: Set<ExternalGPS>

    /**
     * Dagger injects by the declared type, so only members of BaseActivity and its supertypes are
     * filled, not fields declared in subclasses.
     */
    fun inject(targetActivity: BaseActivity)
    fun inject(targetActivity: SunsetActivity)
    fun inject(targetActivity: SplashActivity)
    fun inject(targetApp: App)

    fun plusIdleComponent(module: IdleViewComponent.Module): IdleViewComponent
    fun plusSearchComponent(searchModule: LegacySearchComponent.SearchModule): LegacySearchComponent
    fun plusMenuComponent(): MenuComponent
}
