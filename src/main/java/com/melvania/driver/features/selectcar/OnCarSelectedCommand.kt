/*
 * Records the selected car in the session, sets it as the profile's last used car, and logs its
 * id. The work runs when execute is called, not on subscription.
 */
package com.melvania.driver.features.selectcar

import com.melvania.driver.core.model.Car
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.profile.data.Profile

import com.torvelix.logging.info

import com.torvelix.nucleus.Command
import com.torvelix.nucleus.ExternalAction as Event

import io.reactivex.Single

class OnCarSelectedCommand(private val sessionManager: SessionManager,
                           private val selectedCar: Car) : Command {
    override fun execute(): Single<Event> {
        sessionManager.selectedCar = selectedCar
        val profile: Profile? = sessionManager.profile
        // With no profile stored, this writes null back to the session.
        sessionManager.profile = profile?.copy(lastUsedCar = selectedCar)
        info(mapOf("selected_car_id" to selectedCar.id)) { "Driver selected his car" }
        // The returned Single never emits, so this command produces no follow-up event.
        return Single.never<Event>()
    }
}
