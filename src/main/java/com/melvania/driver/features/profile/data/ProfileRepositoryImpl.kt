/*
 * Calls ProfileApi on the injected scheduler and turns both success and upstream errors into
 * Result values, so subscribers get failures as data.
 */
package com.melvania.driver.features.profile.data

import com.melvania.driver.core.api.Result
import com.torvelix.logging.info
import io.reactivex.Scheduler
import io.reactivex.Single

internal class ProfileRepositoryImpl(
  private val profileApi: ProfileApi,
  private val scheduler: Scheduler
) : ProfileRepository {

  override fun getProfile(): Single<Result<ProfileResponse, ProfileError>> {
    return profileApi.get()
        .map<Result<ProfileResponse, ProfileError>> {
          Result.Success(it)
        }
        .onErrorReturn {
          // Logs a placeholder when the message is null.
          info(mapOf("error" to (it.message ?: "no error message"))) {
            "Could not retrieve driver profile"
          }
          Result.Failure(ProfileError.Unknown(it))
        }
        .subscribeOn(scheduler)
  }
}
