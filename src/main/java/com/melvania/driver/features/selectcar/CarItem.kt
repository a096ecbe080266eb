/*
 * Wraps one car as a list entry tagged with the CAR type.
 */
package com.melvania.driver.features.selectcar

import com.melvania.driver.core.model.Car

data class CarItem(val car: Car) : SelectCarItem(SelectCarItem.Type.CAR)
