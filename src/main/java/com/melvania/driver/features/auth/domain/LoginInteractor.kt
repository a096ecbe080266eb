/*
 * Contract for logging in and fetching the driver profile. Both return a Single whose Result
 * carries either the profile or a typed failure.
 */
package com.melvania.driver.features.auth.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.profile.data.ProfileError
import com.melvania.driver.features.profile.data.ProfileResponse

import io.reactivex.Single

interface LoginInteractor {
    fun loginFlow(email: String, password: String): Single<Result<ProfileResponse, LoginFlowError>>
    fun fetchDriverProfile(): Single<Result<ProfileResponse, ProfileError>>
}
