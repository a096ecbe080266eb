/*
 * Turns the domain migration details into the request payload and sends it through the API.
 */
package com.melvania.driver.features.migration.onboarding.data

import com.melvania.driver.features.migration.onboarding.domain.DriverMigrationInfo
import io.reactivex.Completable
import io.reactivex.Scheduler

class MigrationOnboardingRepositoryImpl(
    private val migrationApi: MigrationOnboardingApi,
    private val scheduler: Scheduler
) : MigrationOnboardingRepository {

    /**
     * subscribeOn makes the request subscribe on the injected scheduler rather than on the
     * caller's thread.
     */
    override fun migrate(info: DriverMigrationInfo): Completable = migrationApi
        .migrate(MigrationOnboardingPayload(info.email, info.password))
        .subscribeOn(scheduler)
}
