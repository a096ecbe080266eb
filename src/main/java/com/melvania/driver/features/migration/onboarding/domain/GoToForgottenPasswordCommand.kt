/*
 * Logs out the current session ahead of the forgotten-password flow. The tracking event is
 * recorded as soon as execute runs, before anything subscribes. A successful logout forces a quick
 * driver-state update and sets the session flag for a disconnect by forgotten password. A failed
 * result becomes LogoutRequestFailed.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.auth.data.AuthRepository
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.tracking.MigrationConfirmPasswordConfirmTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

class GoToForgottenPasswordCommand(
    private val repository: AuthRepository,
    private val driverStateManager: DriverStateManager,
    private val trackingManager: TrackingManager
) : Command {
    override fun execute(): Single<InternalAction> {
        trackingManager.event(MigrationConfirmPasswordConfirmTappedEvent)
        val sessionId = SessionManager.sessionId
        // With no session id there is nothing to log out, so DoNothing is emitted straight away.
        return sessionId?.let { id ->
            repository.logout(id)
                .map {
                    when (it) {
                        is Result.Success -> {
                            driverStateManager.forceQuickUpdate()
                            SessionManager.hasBeenDisconnectedByForgetPassword = true
                            // The cast widens each branch to InternalAction, so map yields
                            // Single<InternalAction>.
                            DoNothing as InternalAction
                        }

                        is Result.Failure -> LogoutRequestFailed(Throwable())
                    }
                }
        } ?: Single.just(DoNothing as InternalAction)
    }
}
