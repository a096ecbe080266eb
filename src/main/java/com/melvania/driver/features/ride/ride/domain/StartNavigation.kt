/*
 * Ride view action with no payload that requests the start of navigation.
 */
package com.melvania.driver.features.ride.ride.domain

object StartNavigation : RideViewAction
