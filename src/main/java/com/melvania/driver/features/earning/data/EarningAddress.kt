/*
 * Pairs API coordinates with a display label for one ride address.
 */
package com.melvania.driver.features.earning.data

import com.melvania.driver.core.dto.api.CoordinatesDto

data class EarningAddress(val coordinatesDto: CoordinatesDto, val label: String)
