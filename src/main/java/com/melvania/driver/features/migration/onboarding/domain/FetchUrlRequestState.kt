/*
 * Lifecycle of the URL fetch request: idle, loading, succeeded or failed.
 */
package com.melvania.driver.features.migration.onboarding.domain

sealed class FetchUrlRequestState {
    object Idle : FetchUrlRequestState()
    object Loading : FetchUrlRequestState()
    object Success : FetchUrlRequestState()
    object Failure : FetchUrlRequestState()
}
