/*
 * Snapshot the presenter renders: car list, last used car, request phase and selected car.
 */
package com.melvania.driver.features.selectcar

import com.melvania.driver.core.model.Car

data class SelectCarState(
    val cars: List<Car>,
    val lastUsedCar: Car?,
    val requestState: SelectCarRequestState,
    val selectedCar: Car?
)
