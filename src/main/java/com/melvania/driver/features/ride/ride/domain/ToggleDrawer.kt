/*
 * Ride view action with no payload that toggles the drawer open or closed.
 */
package com.melvania.driver.features.ride.ride.domain

object ToggleDrawer : RideViewAction
