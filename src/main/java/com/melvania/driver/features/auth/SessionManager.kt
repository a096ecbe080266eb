package com.melvania.driver.features.auth

import com.melvania.core.optional.Optional
import com.melvania.driver.core.model.AppConfiguration
import com.melvania.driver.core.model.Car
import com.melvania.driver.features.auth.data.SessionCredentials
import com.melvania.driver.features.profile.data.Profile
import com.melvania.driver.utility.analyze.DataCollector

import io.reactivex.subjects.BehaviorSubject

/**
 * Manages the [Profile] state and content for the whole app.
 * We use an object because we want to have only one instance.
 */
object SessionManager {

    /**
     * Connected driver profile
     */
    var profile: Profile? = null

    /**
     * Subject that emits true when a user is logged, false otherwise
     */
    val loggedIn: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Selected car by the user
     */
    var selectedCar: Car? = null
        set(value) {
            field = value
            carSubject.onNext(Optional.ofNullable(value))
        }

    /**
     * BehaviorSubject for selected car update
     */
    val carSubject: BehaviorSubject<Optional<Car>> = BehaviorSubject.createDefault(Optional.empty())

    /**
     * Credential to login
     */
    var sessionCredentials: SessionCredentials? = null
        set(credentials) {
            field = credentials
            loggedIn.onNext(isLogged)
        }

    var shouldDisplayMigrationFlow: Boolean = false

    var hasBeenDisconnectedByForgetPassword: Boolean = false

    /**
     * Get the car list available for this driver
     * @return The car list in this profile
     */
    val carsList: List<Car>
        get() = profile?.cars ?: listOf()

    val lastUsedCar: Car?
        get() = profile?.lastUsedCar

    val sessionId: String?
        get() = profile?.id

    val sessionToken: String?
        get() = sessionCredentials?.token

    var dataCollector: DataCollector? = null

    // Config

    /**
     * Get the active configuration if there is
     * If configuration is empty a new config is returned
     */
    val safeConfig: AppConfiguration
        get() = profile?.configuration ?: AppConfiguration()

    /**
     * Check wether is user is currently logged
     * @return True if the user is logged, false otherwise. Default value is false
     */
    val isLogged: Boolean
        get() = sessionCredentials != null

    /**
     * Check wether a car has been selected or not
     * @return True of a car has been selected, false otherwise
     */
    val isSelectedCar: Boolean
        get() = selectedCar != null

    /**
     * Disconnect user, reset his profile and selected car
     */
    fun reset() {
        dataCollector?.resetIdentifiedUser()
        selectedCar = null
        sessionCredentials = null
        profile = null

        loggedIn.onNext(false)
        carSubject.onNext(Optional.empty())
    }

    /**
     * Update the session token  both in store and in memory cached credentials
     */
    fun updateToken(newToken: String, sessionCredentialsStore: SessionCredentialsStore) {
        sessionCredentials = sessionCredentials?.let { sessionCredentials ->
            val newSessionCredentials = sessionCredentials.copy(token = newToken)
            sessionCredentialsStore.put(newSessionCredentials)
            newSessionCredentials
        }
    }
}
