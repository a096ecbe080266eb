/*
 * A grid bounded by its bottom-left and top-right corner coordinates.
 */
package com.melvania.driver.core.model

data class SurgeGrid(
    private val bottomLeft: Coordinates, private val topRight: Coordinates
)
