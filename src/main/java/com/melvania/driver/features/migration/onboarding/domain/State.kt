/*
 * Immutable snapshot of the migration onboarding state: current step, terms acceptance,
 * configuration, soft flag, forgotten-password click, and the migration, logout and URL-fetch
 * request states.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.melvania.driver.core.model.MigrationConfig

data class State(
        val state: OnboardingMigrationState,
        val hasAcceptedTac: Boolean,
        val configuration: MigrationConfig,
        val isSoft: Boolean,
        val requestState: MigrationRequestState,
        val hasClickedOnForgotPassword: Boolean,
        val logoutState: LogoutRequestState,
        val fetchUrlRequestState: FetchUrlRequestState
)
