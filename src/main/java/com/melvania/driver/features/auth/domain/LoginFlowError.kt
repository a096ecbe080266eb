/*
 * Login-flow failures: an authentication error and a profile fetch error each wrap their source
 * error, and Unknown covers everything else.
 */
package com.melvania.driver.features.auth.domain

import com.melvania.driver.features.auth.data.AuthRepository
import com.melvania.driver.features.profile.data.ProfileError

sealed class LoginFlowError {
    data class AuthError(val error: AuthRepository.Errors) : LoginFlowError()
    data class ProfileFetchError(val error: ProfileError) : LoginFlowError()
    object Unknown : LoginFlowError()
}
