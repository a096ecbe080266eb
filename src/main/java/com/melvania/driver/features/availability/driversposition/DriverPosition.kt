/*
 * The domain model for one driver's position on the map.
 */
package com.melvania.driver.features.availability.driversposition

import com.melvania.driver.core.model.Coordinates

data class DriverPosition(
    val id: String,
    val coordinates: Coordinates,
    val category: DriverCategory
)
