package com.melvania.driver.module.settings

import com.melvania.driver.config.EnvManager
import com.melvania.driver.core.provider.context.DevicePreferencesManager

interface DebugParentDependencies {

    // provided by any components that include DebugParentDependencies.class as a dependency
    val envManager: EnvManager
    /**
     * Dagger matches by type, so this name need not match the activity field.
     */
    val devicePreferenceManager: DevicePreferencesManager
}
