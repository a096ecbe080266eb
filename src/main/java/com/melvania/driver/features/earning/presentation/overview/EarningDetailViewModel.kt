/*
 * One day's bar: its day index, scaled height and formatted amount.
 */
package com.melvania.driver.features.earning.presentation.overview

data class EarningDetailViewModel(val dayIndex: Int, val value: Float, val formattedValue: String)
