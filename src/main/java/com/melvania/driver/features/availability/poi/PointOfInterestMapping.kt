/*
 * Converts each station response to a domain Station, keeping list order.
 */
@file:JvmName("PointOfInterestApiKt")

package com.melvania.driver.features.availability.poi

fun List<StationResponse>.toStations(): List<Station> = map { it.toStation() }
