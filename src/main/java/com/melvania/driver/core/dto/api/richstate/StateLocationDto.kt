/*
 * Pairs an address with coordinates from the state payload and converts both into the domain
 * Location via their own converters.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.dto.api.CoordinatesDto
import com.melvania.driver.core.model.Location
import com.google.gson.annotations.SerializedName

class StateLocationDto(
    @SerializedName("address")
    val address: AddressDto,
    @SerializedName("coordinates")
    val coordinates: CoordinatesDto
) {
    fun toModel(): Location {
        return Location(address.toModel(), coordinates.toCoordinates())
    }
}
