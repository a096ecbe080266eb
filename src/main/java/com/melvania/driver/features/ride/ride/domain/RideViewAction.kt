package com.melvania.driver.features.ride.ride.domain

import e.d.a.c

/**
 * Marker type for ride screen actions; it adds no members beyond c.
 */
interface RideViewAction : c
