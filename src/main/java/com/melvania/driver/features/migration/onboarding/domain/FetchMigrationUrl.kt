/*
 * UI event requesting the migration URL fetch.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.ExternalAction as UiEvent

object FetchMigrationUrl : UiEvent
