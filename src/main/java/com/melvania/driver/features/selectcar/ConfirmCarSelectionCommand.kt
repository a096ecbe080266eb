/*
 * Saves the chosen car through the repository and turns the result into a success or failure
 * event.
 */
package com.melvania.driver.features.selectcar

import com.melvania.driver.core.api.Result

import com.torvelix.nucleus.Command
import com.torvelix.nucleus.ExternalAction as Event

import io.reactivex.Single

class ConfirmCarSelectionCommand(private val carId: String,
                                 private val repository: SelectCarRepository) : Command {

    override fun execute(): Single<Event> {
        // Only Result values become events; an error signalled by the Single itself passes through
        // unmapped.
        return repository.setSelectedCar(carId).map {
            when (it) {
                is Result.Success -> CarSelected
                is Result.Failure -> CarSelectionFailed(it.error)
            }
        }
    }
}
