/*
 * Driver availability state, made of a status plus optional migration data.
 */
package com.melvania.driver.features.availability

import com.melvania.driver.core.model.Migration
import com.melvania.driver.core.model.State

import app.optional.Optional

data class IdleState(
    val driverStatus: DriverStatus,
    val migrationData: Optional<Migration>
) {

    enum class DriverStatus {
        Available, Unavailable, Error;

        /**
         * Swaps Available and Unavailable, while Error maps to itself, so toggling from Error
         * leaves it unchanged.
         */
        fun oppositeAvailability(): DriverStatus {
            return if (this.equals(Error)) {
                this
            } else {
                if (this.equals(Available)) Unavailable else Available
            }
        }

        /**
         * Error has no State counterpart and is reported as State.UNAVAILABLE.
         */
        fun toDriverState(): State {
            return when(this) {
                Available -> State.AVAILABLE
                Unavailable, Error -> State.UNAVAILABLE
            }
        }
    }
}
