/*
 * Actions the presenter can request: finishing, installing or launching the app.
 */
package com.melvania.driver.features.migration.offboarding

interface MigrationOffboardingCoordinator {
    fun finish()
    fun installFreeNowApp()
    fun launchFreeNowApp()
}
