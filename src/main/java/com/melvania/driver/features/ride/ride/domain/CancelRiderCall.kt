/*
 * RideViewAction singleton with no payload, used as a plain signal.
 */
package com.melvania.driver.features.ride.ride.domain

object CancelRiderCall : RideViewAction
