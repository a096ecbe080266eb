/*
 * Result action holding the previous-ride notification to show, or null for none.
 */
package com.melvania.driver.features.ride.home.domain

import com.torvelix.nucleus.InternalAction

data class PreviousRideNotificationToDisplay(val previousRideNotification: PreviousRideNotification?) : InternalAction
