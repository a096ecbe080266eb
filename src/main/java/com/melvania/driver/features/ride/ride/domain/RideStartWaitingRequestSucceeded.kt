package com.melvania.driver.features.ride.ride.domain

import e.d.a.d_2

/**
 * Singleton with no payload, so every success is the same instance.
 */
object RideStartWaitingRequestSucceeded: d_2
