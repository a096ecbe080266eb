/*
 * View action naming the car picked in the list by its id.
 */
package com.melvania.driver.features.selectcar

data class SelectCar(val carId: String) : SelectCarViewAction
