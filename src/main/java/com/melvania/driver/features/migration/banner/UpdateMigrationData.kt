/*
 * Wraps one Migration value in a data class implementing ExternalAction.
 */
package com.melvania.driver.features.migration.banner

import com.melvania.driver.core.model.Migration

import com.torvelix.nucleus.ExternalAction

data class UpdateMigrationData(val migrationData: Migration) : ExternalAction
