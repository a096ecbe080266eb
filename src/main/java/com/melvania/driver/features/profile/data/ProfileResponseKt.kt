/*
 * Maps the response DTO into the Profile model and session flags.
 */
package com.melvania.driver.features.profile.data

import com.melvania.driver.core.dto.api.toAppConfiguration
import com.melvania.driver.core.helper.CarHelper
import com.melvania.driver.features.auth.data.SessionConfig

fun ProfileResponse.toProfile(): Profile {
  // A missing driver_id becomes an empty string, and lastUsedCar stays null when there is no car
  // entry.
  return Profile(
      id = this.id,
      driverId = this.driverId ?: "",
      firstName = this.firstName,
      lastName = this.lastName,
      rating = this.rating,
      thumbnail = this.thumbnail,
      phone = this.phone,
      email = this.email,
      cars = CarHelper.mapCarList(this.cars),
      lastUsedCar = this.car?.let { CarHelper.map(it) },
      configuration = this.configuration.toAppConfiguration()
  )
}

/**
 * The second flag is true only when the cars list is non-empty.
 */
fun ProfileResponse.toSessionConfig(): SessionConfig {
  return SessionConfig(
      this.isPasswordChangeMandatory,
      this.cars.isNotEmpty()
  )
}
