/*
 * Contract for a single driver state fetch from an optional position and a background flag, giving
 * the state or a typed error.
 */
package com.melvania.driver.service.driver_state

import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.RichState
import io.reactivex.Single

interface DriverStateRepository {
    fun driverState(coordinates: GpsCoordinates?, isBackground: Boolean): Single<Result<RichState, DriverStateError>>
}
