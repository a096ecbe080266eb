package com.melvania.driver.features.ride.detail.domain

import e.d.a.c

/**
 * Emitted for every showOrderConfirmation signal. The reducer turns it into OrderForm navigation.
 */
object ShowOrderConfirmation : c
