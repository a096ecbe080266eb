package com.melvania.driver.features.migration.banner

import com.melvania.driver.utility.tracking.TrackingManager

/**
 * Navigation the presenter starts after a tap. The banner view holder implements it.
 */
interface BannerRouter {
    /**
     * Opens the migration onboarding, telling it whether the migration phase is soft.
     */
    fun startMigrationFlow(isSoft: Boolean)

    /**
     * Opens the new driver app when it is installed, otherwise the offboarding screen.
     */
    fun startFreeNowDownloadFlow(trackingManager: TrackingManager)
}
