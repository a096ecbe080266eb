package com.melvania.driver.features.splash

/**
 * Answer of the version check for the installed app version.
 */
enum class AppUpdateStatus {
    NEW_VERSION_REQUIRED,
    NEW_VERSION_AVAILABLE,
    NO_NEW_VERSION
}
