package com.melvania.driver.features.migration.onboarding.domain

import e.d.a.UiEvent

/**
 * UI request to load the migration URLs; carries no parameters.
 */
object FetchMigrationUrl : UiEvent
