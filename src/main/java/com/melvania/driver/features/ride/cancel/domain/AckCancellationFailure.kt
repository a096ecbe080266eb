/*
 * Singleton CancelRideViewAction with no data, so any two references are equal.
 */
package com.melvania.driver.features.ride.cancel.domain

object AckCancellationFailure : CancelRideViewAction
