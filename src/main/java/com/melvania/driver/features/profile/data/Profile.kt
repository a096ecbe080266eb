/*
 * Domain model of a driver profile, built from the network response by toProfile.
 */
package com.melvania.driver.features.profile.data

import com.melvania.driver.core.model.AppConfiguration
import com.melvania.driver.core.model.Car

data class Profile(
  val id: String,
  val driverId: String,
  val firstName: String,
  val lastName: String,
  val rating: Double,
  val thumbnail: String,
  val phone: String,
  val email: String,
  val cars: List<Car>,
  val lastUsedCar: Car?,
  val configuration: AppConfiguration
)
