/*
 * Gson fills a rider's firstname, lastname and phone fields here, each null when missing; toModel
 * copies them unchanged into a Passenger.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.model.Passenger
import com.google.gson.annotations.SerializedName

data class RiderDto(
    @SerializedName("firstname")
    val firstName: String? = null,

    @SerializedName("lastname")
    val lastName: String? = null,

    @SerializedName("phone")
    val phone: String? = null
) {
    fun toModel(): Passenger = Passenger(firstName, lastName, phone)
}
