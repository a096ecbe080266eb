/*
 * Bundles surge maxima, the current surge, per-cell values and a private grid.
 */
package com.melvania.driver.core.model

data class Surge(
    val maxSurgeValue: Double,
    val currentSurge: Double,
    val maxCurrentSurge: Double,
    val cells: List<SurgeCell>,
    private val grid: SurgeGrid
) {
    companion object;
}
