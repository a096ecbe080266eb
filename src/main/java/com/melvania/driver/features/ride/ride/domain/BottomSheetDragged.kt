/*
 * RideViewAction singleton with no payload; it is matched by type alone.
 */
package com.melvania.driver.features.ride.ride.domain

object BottomSheetDragged : RideViewAction
