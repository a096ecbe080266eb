package com.melvania.driver.features.ride.orderform.domain

import e.d.a.d_2

/**
 * Carries no data, so the specific OrderFormError does not reach the state.
 */
internal object GetOrderFormRequestFailed : d_2
