package com.melvania.driver.features.profile.data

import com.melvania.driver.core.dto.api.AppConfigurationEntity
import com.melvania.driver.core.dto.api.CarEntity
import com.google.gson.annotations.SerializedName

/**
 * Driver profile.
 */
data class ProfileResponse(
  @SerializedName("id") val id: String,
  @SerializedName("driver_id") val driverId: String?,
  @SerializedName("firstname") val firstName: String,
  @SerializedName("lastname") val lastName: String,
  @SerializedName("email") val email: String,
  @SerializedName("rating") val rating: Double,
  @SerializedName("thumbnail") val thumbnail: String,
  @SerializedName("phone") val phone: String,
  @SerializedName("car") val car: CarEntity?,
  @SerializedName("password_change_mandatory") val isPasswordChangeMandatory: Boolean,
  @SerializedName("cars") val cars: List<CarEntity>,
  @SerializedName("app_config") val configuration: AppConfigurationEntity? = null
)
