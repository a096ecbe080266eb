package com.melvania.driver.features.ride.ride.domain

import e.d.a.d_2

/**
 * Singleton with no payload; every instance is the same object.
 */
object SwitchToVariableWaited:d_2
