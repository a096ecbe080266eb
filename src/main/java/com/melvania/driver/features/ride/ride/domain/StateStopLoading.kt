/*
 * Ride view action with no payload that signals loading has ended.
 */
package com.melvania.driver.features.ride.ride.domain

object StateStopLoading : RideViewAction
