package com.melvania.driver.features.ride.ride.domain

import e.d.a.d_2

/**
 * Singleton with no payload; success carries no data.
 */
object SwitchToVariableSucceeded:d_2
