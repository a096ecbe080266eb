/*
 * RideViewAction singleton with no data; CallRiderCommand does the actual calling work.
 */
package com.melvania.driver.features.ride.ride.domain

object CallRider : RideViewAction
