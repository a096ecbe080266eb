/*
 * Tipping amount; when isAvailable is false, the view holder hides the block instead.
 */
package com.melvania.driver.features.earning.presentation.overview

data class TippingViewModel(val isAvailable: Boolean, val value: String)
