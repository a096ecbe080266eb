package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.features.ride.ride.data.RideApiError
import e.d.a.d_2

/**
 * Data class, so two failures with equal errors compare equal.
 */
data class SwitchToVariableFailed(val error: RideApiError): d_2
