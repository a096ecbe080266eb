/*
 * Steps of setting a destination; only Success and Error carry data, the resulting settings or a
 * DestinationModeError.
 */
package com.melvania.driver.module.drive

import com.melvania.driver.core.model.DestinationSettings

sealed class SetDestinationState {
    object Confirmation : SetDestinationState()
    object Searching : SetDestinationState()
    object Loading : SetDestinationState()
    data class Success(val destinationSettings: DestinationSettings) : SetDestinationState()
    data class Error(val error: DestinationModeError) : SetDestinationState()
}
