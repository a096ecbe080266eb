package com.melvania.driver.features.earning.data

import com.melvania.driver.core.dto.api.CoordinatesDto
import com.google.gson.annotations.SerializedName

/**
 * Address DTO Model
 *
 * @property coordinates coordinates of the address
 * @property postCode post code of the address
 * @property city name of city
 * @property street location of the address
 */
data class RideStatisticsAddress(
    @SerializedName("coordinates")
    val coordinates: CoordinatesDto,

    @SerializedName("postcode")
    private val postCode: String,

    @SerializedName("city")
    private val city: String,

    @SerializedName("street")
    private val street: String
) {
    /**
     * Replaces the generated data-class string, so coordinates are left out; the private parts are
     * readable only through this, and an empty part keeps its comma.
     */
    override fun toString(): String {
        return "$street, $postCode, $city"
    }
}
