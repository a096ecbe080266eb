package com.melvania.driver.module.surge

import com.melvania.driver.module.drive.MapActivity

/**
 * Components which connects Java (legacy) world to Kotlin parentModule
 */
interface LegacyHomeComponent {
    /**
     * Supplies MapActivity with the dependencies of the legacy home scope.
     */
    fun inject(mapActivity: MapActivity)
}
