/*
 * Phases of a car-selection request; only Failure carries data, the error the presenter localizes.
 */
package com.melvania.driver.features.selectcar

sealed class SelectCarRequestState {
    object Idle : SelectCarRequestState()
    object Confirm : SelectCarRequestState()
    object Loading : SelectCarRequestState()
    data class Failure(val error: SelectCarError) : SelectCarRequestState()
    object Success : SelectCarRequestState()
}
