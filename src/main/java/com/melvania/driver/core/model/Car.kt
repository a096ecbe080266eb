/*
 * Describes a vehicle, keeping its seating capacity and type as plain values.
 */
package com.melvania.driver.core.model

data class Car(val id: String,
                val plate: String,
                val model: String,
                val brand: String,
                val thumbnail: String,
                val capacity: Int,
                val carType: String)
