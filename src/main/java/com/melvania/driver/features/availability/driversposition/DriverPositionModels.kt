/*
 * Removes the current driver from the list, then buckets the remaining positions by category.
 */
package com.melvania.driver.features.availability.driversposition

fun List<DriverPosition>.groupByCategory(currentDriverId: String): Map<DriverCategory, List<DriverPosition>> = this
    .filterNot { it.id == currentDriverId }
    .groupBy { it.category }
