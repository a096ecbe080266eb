package com.melvania.driver.features.ride.orderform.domain

import e.d.a.c

/**
 * A stateless singleton, so every dispatch is the same instance.
 */
object RetrieveOrderFormData : c
