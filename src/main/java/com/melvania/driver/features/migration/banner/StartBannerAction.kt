package com.melvania.driver.features.migration.banner

import com.torvelix.nucleus.ExternalAction as Event

/**
 * Action when the migration banner is clicked
 */
object StartBannerAction : Event
