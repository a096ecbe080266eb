/*
 * Domain station: meetup description text and a map position.
 */
package com.melvania.driver.features.availability.poi

import com.melvania.driver.core.model.Coordinates

data class Station(val meetupDescription: String, val position: Coordinates)
