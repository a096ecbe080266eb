/*
 * Builds WaitingSettings from a ride's deprecated block, turning the per-minute fee into a price
 * tag and copying free and maximum wait unchanged; a null block gives null.
 */
package com.melvania.driver.core.helper

import com.melvania.driver.core.dto.api.richstate.RideDeprecatedDto
import com.melvania.driver.core.dto.api.toPriceTag
import com.melvania.driver.core.model.WaitingSettings

object WaitingSettingsHelper {
    fun buildWaitingSteps(rideDeprecatedDtoModel: RideDeprecatedDto?): WaitingSettings? =
        rideDeprecatedDtoModel?.let {
            WaitingSettings(
                it.waitingFeesPerMinute.toPriceTag(),
                it.freeWait,
                it.maxWait
            )
        }
}
