/*
 * Logout request phases: idle, loading or failed. It has no success case.
 */
package com.melvania.driver.features.migration.onboarding.domain

sealed class LogoutRequestState {
    object Idle : LogoutRequestState()
    object Loading : LogoutRequestState()
    object Failure : LogoutRequestState()
}
