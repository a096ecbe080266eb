/*
 * Groups three Gson-mapped sections (GPS data, app state and position debug), each nullable, so
 * every reader must handle a missing section.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

data class RichStatePayloadDto(
    @SerializedName("gps_data") val gpsData: GpsDataDto?,
    @SerializedName("app_state") val appState: AppStateDto?,
    @SerializedName("position_debug") val positionDebug: PositionDebugDto?,
)
