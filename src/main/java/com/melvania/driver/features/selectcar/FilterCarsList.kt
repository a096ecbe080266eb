/*
 * View action carrying the text query used to filter the cars.
 */
package com.melvania.driver.features.selectcar

data class FilterCarsList(val query: String) : SelectCarViewAction
