package com.melvania.driver.features.ride.detail.domain

import e.d.a.c

/**
 * Matched by identity in the reducer and carries no price; the price is read from the current
 * ride.
 */
object DisplayRidePriceDetails : c
