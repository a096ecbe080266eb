/*
 * Resolves the migration URL configuration into an internal action. If every required field of the
 * session's config is already non-empty, the config is emitted at once as UpdateMigrationConfig
 * with no network call. Otherwise the driver profile is fetched and stored on the session manager,
 * and then the config is checked again. On the profile path, an error result, a config that is
 * still incomplete or a stream error each end in ShowUrlsError.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.profile.data.ProfileRepository
import com.melvania.driver.features.profile.data.toProfile
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

class FetchMigrationUrlCommand(
    private val profileRepository: ProfileRepository,
    private val sessionManager: SessionManager
) : Command {
    override fun execute(): Single<InternalAction> {
        return if (isMigrationConfigValid()) {
            Single.fromCallable { UpdateMigrationConfig(sessionManager.safeConfig.migrationConfig) }
        } else {
            fetchDriverProfile()
        }
    }

    private fun fetchDriverProfile(): Single<InternalAction> = profileRepository.getProfile()
        .map {
            when(it){
                is Result.Success -> {
                    // The profile is stored before the second check, so that check reads the
                    // session config after the update.
                    sessionManager.profile = it.value.toProfile()
                    if (isMigrationConfigValid()) {
                        UpdateMigrationConfig(sessionManager.safeConfig.migrationConfig)
                    } else {
                        ShowUrlsError
                    }
                }
                is Result.Failure -> ShowUrlsError
            }
        }
        .onErrorReturnItem(ShowUrlsError)

    /**
     * True only when all six URL and step fields are non-empty, so a single empty field makes it
     * false.
     */
    private fun isMigrationConfigValid(): Boolean =
        with(sessionManager.safeConfig.migrationConfig){
            freenowLandingURL.isNotEmpty() &&
                    freenowPrivatePoliciesURL.isNotEmpty() &&
                    freenowTermsAndConditionsURL.isNotEmpty() &&
                    firstStepConfig.isNotEmpty() &&
                    secondStepConfig.isNotEmpty() &&
                    thirdStepConfig.isNotEmpty()
        }
}
