/*
 * Gson mapping of the address object in a place detail response; PlaceDetailDto.toModel reads its
 * postcode, city and street.
 */
package com.melvania.driver.features.address.data

import com.google.gson.annotations.SerializedName

data class PlaceAddressDto (
        
        @SerializedName("city")
        val city: String,
        
        @SerializedName("street")
        val street: String,
        
        @SerializedName("postcode")
        val postcode: String,

        @SerializedName("country")
        val country: String
        
)
