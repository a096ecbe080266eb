/*
 * Steps of unsetting a destination; Success carries no data, and only Error holds a cause.
 */
package com.melvania.driver.module.drive

sealed class UnsetDestinationState {
    object Confirmation : UnsetDestinationState()
    object Loading : UnsetDestinationState()
    object Success : UnsetDestinationState()
    data class Error(val error: DestinationModeError) : UnsetDestinationState()

}
