/*
 * Contract that returns the profile response wrapped in a Result with ProfileError.
 */
package com.melvania.driver.features.profile.data

import com.melvania.driver.core.api.Result
import io.reactivex.Single

interface ProfileRepository {
  fun getProfile(): Single<Result<ProfileResponse, ProfileError>>
}
