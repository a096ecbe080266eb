/*
 * Ride view action with no payload that requests a new waypoint address search.
 */
package com.melvania.driver.features.ride.ride.domain

object SearchNewWaypointAddress : RideViewAction
