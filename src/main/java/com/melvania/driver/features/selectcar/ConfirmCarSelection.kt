/*
 * View action confirming selection; the car id may be null.
 */
package com.melvania.driver.features.selectcar

data class ConfirmCarSelection(val carId: String?) : SelectCarViewAction
