/*
 * Converts Coordinates to the API's PositionDto, copying latitude and longitude unchanged.
 */
@file:JvmName("CoordinatesKt")

package com.melvania.driver.core.model

import com.melvania.driver.core.dto.api.PositionDto

fun Coordinates.toPositionDto(): PositionDto {
    return PositionDto(latitude = latitude, longitude = longitude)
}
