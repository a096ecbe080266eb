/*
 * RideViewAction singleton carrying no fields, so all senders share one instance.
 */
package com.melvania.driver.features.ride.ride.domain

object DisplayRideDetails : RideViewAction
