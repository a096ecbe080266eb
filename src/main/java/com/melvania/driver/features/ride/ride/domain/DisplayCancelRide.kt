/*
 * RideViewAction singleton with no data, used as a bare signal.
 */
package com.melvania.driver.features.ride.ride.domain

object DisplayCancelRide : RideViewAction
