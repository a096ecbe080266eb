/*
 * Gson-mapped address whose fields default to empty strings and convert to the domain Address.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.model.Address
import com.google.gson.annotations.SerializedName

data class AddressDto(
    @SerializedName("city")
    var city: String = "",

    @SerializedName("postcode")
    var postcode: String = "",

    @SerializedName("street")
    var street: String = ""
) {
    /**
     * Passes postcode first, then city and street, positionally.
     */
    fun toModel() = Address(postcode, city, street)
}
