/*
 * Result of a location settings check, with an optional resolution.
 */
package com.melvania.driver.service.position

import com.google.android.gms.common.api.ResolvableApiException

data class PositionSettingsStatus(val areSatisfied: Boolean, val resolution: ResolvableApiException? = null)
