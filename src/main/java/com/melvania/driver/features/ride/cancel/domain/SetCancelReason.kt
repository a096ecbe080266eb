/*
 * A view action that carries the cancel reason the driver picked.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.melvania.driver.features.ride.ride.data.RideCancelReasons

data class SetCancelReason(val reason: RideCancelReasons) : CancelRideViewAction
