/*
 * Gson model of a place detail response that toModel reduces to the app's Location: an Address
 * built from postcode, city and street, and Coordinates built from the JSON "location" object. The
 * description, tags, availability flag, type and url fields stay on this DTO.
 */
package com.melvania.driver.features.address.data

import com.melvania.driver.core.dto.api.PositionDto
import com.melvania.driver.core.model.Address
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.Location
import com.google.gson.annotations.SerializedName

data class PlaceDetailDto(
        @SerializedName("description")
        val description: String,

        @SerializedName("tags")
        val tags: ArrayList<String>,

        @SerializedName("service_available")
        val serviceAvailable: Boolean,

        @SerializedName("type")
        val type: String,

        @SerializedName("url")
        val url: String,

        @SerializedName("parent_url")
        val parentUrl: String,

        @SerializedName("location")
        val coordinates: PositionDto,

        @SerializedName("address")
        val address: PlaceAddressDto
) {
        /**
         * Arguments are positional, so their order must match the parameter lists of Address and
         * Coordinates. Any exception thrown here, for example on an absent address object, reaches
         * callers as Failure(Unknown) through the repository.
         */
        fun toModel(): Location = Location(
                Address(
                        this.address.postcode,
                        this.address.city,
                        this.address.street
                ),
                Coordinates(
                        this.coordinates.latitude,
                        this.coordinates.longitude
                )
        )
}
