/*
 * Says whether migration information is hidden or shown with its Migration data.
 */
package com.melvania.driver.features.availability

import com.melvania.driver.core.model.Migration

sealed class MigrationUiModel {
    object Hide : MigrationUiModel()
    data class Show(val migrationData: Migration) : MigrationUiModel()
}
