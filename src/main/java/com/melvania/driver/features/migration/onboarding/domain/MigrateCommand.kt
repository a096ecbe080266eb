/*
 * Sends the migration request with the given email and password and turns its outcome into an
 * internal action. Before the request it sends a tap event. If a session exists, it also stores
 * that session's credentials with this password. Both of these side effects happen as soon as
 * execute() is called, not when the Single is subscribed.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.melvania.driver.features.auth.SessionCredentialsStore
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.migration.onboarding.data.MigrationOnboardingRepository
import com.melvania.driver.utility.tracking.MigrationOnboardingMigrateTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

class MigrateCommand(
    private val repository: MigrationOnboardingRepository,
    private val email: String,
    private val password: String,
    private val sessionManager: SessionManager,
    private val sessionCredentialsStore: SessionCredentialsStore,
    private val trackingManager: TrackingManager,
) : Command {
    override fun execute(): Single<InternalAction> {
        trackingManager.event(MigrationOnboardingMigrateTappedEvent)
        sessionManager.sessionCredentials?.let {
            // copy keeps the other credential fields and replaces only the password. With no
            // session, nothing is stored.
            sessionCredentialsStore.put(it.copy(password = password))
        }
        // Request errors become MigrateRequestFailed values instead of error signals.
        return repository.migrate(DriverMigrationInfo(Email(email), Password(password)))
            .toSingle { MigrateRequestSucceeded as InternalAction }
            .onErrorReturn { MigrateRequestFailed(it) }
    }
}
