/*
 * Four phases of a migration request (idle, loading, success, failure), each a singleton subclass.
 */
package com.melvania.driver.features.migration.onboarding.domain

sealed class MigrationRequestState {
    object Idle : MigrationRequestState()
    object Loading : MigrationRequestState()
    object Success : MigrationRequestState()
    object Failure : MigrationRequestState()
}
