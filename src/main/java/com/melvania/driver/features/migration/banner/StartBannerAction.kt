package com.melvania.driver.features.migration.banner

import com.toolkit.store.Event

/**
 * Action when the migration banner is clicked
 */
object StartBannerAction : Event
