/*
 * Converts GPS model objects into the request DTOs sent with the driver state call.
 */
@file:JvmName("DriverStateRepositoryKt")

package com.melvania.driver.service.driver_state

import com.melvania.driver.core.dto.api.CoordinatesDto
import com.melvania.driver.core.dto.api.GpsDataDto
import com.melvania.driver.core.dto.api.GpsProviderDto
import com.melvania.driver.core.dto.api.PositionDebugDto
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.GpsProvider

/**
 * Copies the latitude, longitude, accuracy and course into the GPS DTO.
 */
fun GpsCoordinates.toGpsDataDto(): GpsDataDto = GpsDataDto(
    coordinate = CoordinatesDto(latitude, longitude),
    accuracy = accuracy,
    course = course,
)

/**
 * A null provider gives null instead of an empty DTO.
 */
private fun GpsProvider?.toGpsProvider(): GpsProviderDto? = this?.let {
    GpsProviderDto(
        medium = it.medium,
        internal = it.internal,
    )
}

/**
 * Returns null when the coordinates carry no debug position, so the payload leaves that part out.
 */
fun GpsCoordinates.toPositionDebug(): PositionDebugDto? = debugPosition?.let { debugPosition ->
    PositionDebugDto(
        id = debugPosition.id,
        date = debugPosition.date,
        provider = debugPosition.provider.toGpsProvider(),
    )
}
