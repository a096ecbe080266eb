/*
 * Stores true as the ride-flow tooltip drawer status in device preferences, then emits DoNothing.
 */
package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.features.ride.home.domain.DoNothing
import com.torvelix.nucleus.Command as RideCommand
import com.torvelix.nucleus.InternalAction as RideEvent
import io.reactivex.Single

class HideTooltipCommand(private val devicePreferencesManager: DevicePreferencesManager) : RideCommand {
    override fun execute(): Single<RideEvent> {
        // The write happens synchronously when execute() is called, not when the Single is
        // subscribed.
        devicePreferencesManager.setRideFlowTooltipDrawerStatus(true)
        return Single.just(DoNothing)
    }
}
