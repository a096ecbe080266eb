/*
 * Contract for submitting a driver's migration details, completing without a value on success.
 */
package com.melvania.driver.features.migration.onboarding.data

import com.melvania.driver.features.migration.onboarding.domain.DriverMigrationInfo
import io.reactivex.Completable

interface MigrationOnboardingRepository {
    fun migrate(info: DriverMigrationInfo): Completable
}
