/*
 * One surge cell: a private id, its value and nested coordinate lists.
 */
package com.melvania.driver.core.model

data class SurgeCell(
    private val id: String, val value: Double, val coordinates: List<List<Double>>
)
