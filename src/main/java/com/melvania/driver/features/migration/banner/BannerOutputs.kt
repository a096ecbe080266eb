package com.melvania.driver.features.migration.banner

import com.melvania.driver.core.model.MigrationStatus
import io.reactivex.Observable

/**
 * Emits every migration status that the banner view should render.
 */
interface BannerOutputs {
    /**
     * Event notifying the user interface to update its state
     */
    val ui: Observable<MigrationStatus>
}
