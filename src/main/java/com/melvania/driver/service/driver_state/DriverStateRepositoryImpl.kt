/*
 * Fetches the driver state from the API and wraps the outcome in a Result. A reply is built into a
 * RichState using the config and device preferences. Any error becomes a Failure value instead of
 * an error signal. A null position sends the payload without GPS or debug data.
 */
package com.melvania.driver.service.driver_state

import com.melvania.driver.core.api.ApiUnauthorizedException
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.dto.api.AppStateDto
import com.melvania.driver.core.dto.api.RichStatePayloadDto
import com.melvania.driver.core.dto.api.richstate.RichStateDto
import com.melvania.driver.core.helper.RichStateHelper
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.RichState
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.torvelix.logging.info
import com.torvelix.logging.warning
import io.reactivex.Single

class DriverStateRepositoryImpl(
    private val driverStateApi: DriverStateApi,
    private val configManager: ConfigManager,
    private val devicePreferencesManager: DevicePreferencesManager,
) : DriverStateRepository {

    override fun driverState(coordinates: GpsCoordinates?, isBackground: Boolean): Single<Result<RichState, DriverStateError>> =
        driverStateApi.driverState(
            RichStatePayloadDto(
                gpsData = coordinates?.toGpsDataDto(),
                appState = AppStateDto(
                    in_background = isBackground,
                ),
                positionDebug = coordinates?.toPositionDebug(),
            ),
        )
            .map { it.mapDriverStateSuccess() }
            .onErrorReturn { it.mapDriverStateError() }

    private fun Throwable.mapDriverStateError(): Result<RichState, DriverStateError> = also {
        info(this) { "Pulling driver state failed" }
    }.run {
        // An unauthorized response maps to Unauthorized; every other throwable maps to Unknown and
        // is logged as a warning.
        when (this) {
            is ApiUnauthorizedException -> {
                info { "Received an unauthorized response while requesting states. Setting state to offline" }
                Result.Failure(DriverStateError.Unauthorized)
            }
            else -> {
                warning(this) { "Got an unexpected error" }
                Result.Failure(DriverStateError.Unknown)
            }
        }
    }

    private fun RichStateDto.mapDriverStateSuccess(): Result<RichState, DriverStateError> = Result.Success(
        RichStateHelper.buildRichState(this, configManager, devicePreferencesManager),
    )
}
