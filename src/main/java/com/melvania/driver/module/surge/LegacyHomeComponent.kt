package com.melvania.driver.module.surge

import com.melvania.driver.module.drive.MapActivity
import dagger.Component

/**
 * Components which connects Java (legacy) world to Kotlin parentModule
 */
@Component(dependencies = [LegacyHomeParentDependencies::class], modules = [LegacyHomeModule::class])
interface LegacyHomeComponent {
    /**
     * Supplies MapActivity with the dependencies of the legacy home scope.
     */
    fun inject(mapActivity: MapActivity)
}
