/*
 * Runs login as one reactive chain. It authenticates, stores the credentials, fetches the profile
 * into the session manager and auto-selects the car when exactly one is listed, then folds the
 * outcome into a Result. Each stage passes along a pair of an optional profile result and the auth
 * response, so later steps can tell whether a profile was fetched. Stream errors at each stage
 * become failure values instead of failing the Single.
 */
package com.melvania.driver.features.auth.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.helper.CarHelper
import com.melvania.driver.core.provider.context.Store
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.auth.data.AuthRepository
import com.melvania.driver.features.auth.data.AuthRepository.Errors
import com.melvania.driver.features.auth.data.AuthRepository.Response
import com.melvania.driver.features.auth.data.LoginResponse
import com.melvania.driver.features.auth.data.SessionCredentials
import com.melvania.driver.features.profile.data.ProfileError
import com.melvania.driver.features.profile.data.ProfileRepository
import com.melvania.driver.features.profile.data.ProfileResponse
import com.melvania.driver.features.profile.data.toProfile
import com.melvania.driver.features.selectcar.SelectCarRepository

import app.optional.Optional

import io.reactivex.Scheduler
import io.reactivex.Single

class LoginInteractorImpl(
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val selectCarRepository: SelectCarRepository,
    private val sessionManager: SessionManager,
    private val sessionStore: Store<SessionCredentials>,
    private val scheduler: Scheduler
) : LoginInteractor {

    /**
     * Credentials are stored before the profile fetch is subscribed. An auth Error skips both the
     * fetch and car selection. Any stream error escaping the stages becomes Unknown.
     */
    override fun loginFlow(email: String, password: String): Single<Result<ProfileResponse, LoginFlowError>> =
        authRepository.login(email, password)
            .subscribeOn(scheduler)
            .doOnSuccess { if (it is Response.Ok) storeSessionCredentials(it.response, password) }
            .flatMap { loginResponse ->
                if (loginResponse is Response.Error) {
                    // An empty optional marks that no profile was fetched; later steps never read
                    // it because the response is an Error.
                    Single.just(Optional.empty<Result<ProfileResponse, ProfileError>>() to loginResponse)
                } else {
                    // fetchDriverProfile swallows stream errors, so here the optional always holds
                    // a result, either success or failure.
                    fetchDriverProfile().map { profileResponse -> Optional.of(profileResponse) to loginResponse }
                }
            }
            .flatMap { (profileResponse, loginResponse) ->
                selectCarForSingleCarDriver(profileResponse, loginResponse).map { profileResponse to it }
            }
            .map { (profileResponse, loginResponse) -> mapLoginFlowResponse(profileResponse, loginResponse) }
            .onErrorReturn { Result.Failure(LoginFlowError.Unknown) }

    /**
     * On success the profile is also written to sessionManager.profile. A stream error becomes
     * ProfileError.Unknown wrapping the throwable.
     */
    override fun fetchDriverProfile(): Single<Result<ProfileResponse, ProfileError>> =
        profileRepository.getProfile()
            .subscribeOn(scheduler)
            .doOnSuccess { if (it is Result.Success) sessionManager.profile = it.value.toProfile() }
            .onErrorReturn { Result.Failure(ProfileError.Unknown(it)) }

    /**
     * An Ok response here always came with a present profile. Car selection may have replaced Ok
     * with Error(CarSelection), so a fetched profile can still end as AuthError.
     */
    private fun mapLoginFlowResponse(
        profileOptional: Optional<Result<ProfileResponse, ProfileError>>,
        response: Response
    ): Result<ProfileResponse, LoginFlowError> = when (response) {
        is Response.Ok -> mapProfileResponse(profileOptional.value)
        is Response.Error -> Result.Failure<ProfileResponse, LoginFlowError>(LoginFlowError.AuthError(response.type))
    }

    private fun mapProfileResponse(result: Result<ProfileResponse, ProfileError>): Result<ProfileResponse, LoginFlowError> =
        when (result) {
            is Result.Failure -> Result.Failure(LoginFlowError.ProfileFetchError(result.error))
            is Result.Success -> Result.Success(result.value)
        }

    // A driver with exactly one car gets that car selected automatically.
    private fun selectCarForSingleCarDriver(
        profileOptional: Optional<Result<ProfileResponse, ProfileError>>,
        response: Response
    ): Single<Response> = if (!profileOptional.isPresent)
        /**
         * An absent profile means authentication failed, so the response passes through unchanged.
         */
        Single.just(response)
    else when (val profile = profileOptional.value) {
        is Result.Success -> if (profile.value.cars.size == 1)
            // Only a list of exactly one car triggers selection; zero or two cars pass through. A
            // non-success result or stream error turns the response into Error(CarSelection).
            selectCarRepository.setSelectedCar(profile.value.cars[0].id!!)
                .map { selectCarResponse ->
                    if (selectCarResponse is Result.Success) response
                    else Response.Error(Errors.CarSelection)
                }
                .doOnSuccess {
                    // The session car is set only after selection succeeded, and it is the same
                    // car whose id was sent.
                    if (it is Response.Ok) sessionManager.selectedCar = CarHelper.map(profile.value.cars[0])
                }
                .onErrorReturn { Response.Error(Errors.CarSelection) }
        else Single.just(response)
        else -> Single.just(response)
    }

    /**
     * Called only for Ok responses. The store and the session manager receive the same object,
     * holding the password the user typed.
     */
    private fun storeSessionCredentials(response: LoginResponse, password: String) {
        val credentials = SessionCredentials(token = response.token, password = password)
        sessionStore.put(credentials)
        sessionManager.sessionCredentials = credentials
    }
}
