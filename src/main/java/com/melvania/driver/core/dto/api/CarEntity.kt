/*
 * Gson-mapped car description; the JSON key "_id" fills the nullable id, and "car_type" fills
 * carType, while the remaining keys match their property names.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

data class CarEntity(
    @SerializedName("_id") val id: String?,
    @SerializedName("model") val model: String,
    @SerializedName("brand") val brand: String,
    @SerializedName("plate") val plate: String,
    @SerializedName("capacity") val capacity: Int,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("car_type") val carType: String
)
