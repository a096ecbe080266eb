/*
 * Internal action whose only payload is a MigrationConfig value.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.melvania.driver.core.model.MigrationConfig

import com.torvelix.nucleus.InternalAction

data class UpdateMigrationConfig(val config: MigrationConfig) : InternalAction
