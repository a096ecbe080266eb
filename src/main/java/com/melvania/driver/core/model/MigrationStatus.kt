/*
 * Four statuses, with ordinals that follow declaration order.
 */
package com.melvania.driver.core.model

enum class MigrationStatus {
    COMPANY_NOT_MIGRATED,
    INITIALIAZED,
    STARTED,
    MIGRATED,
}
